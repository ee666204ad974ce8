/*
 * Binds a menu item layout rooted in a LinearLayout. bind checks four views in a fixed order: an
 * image, its container, a list and a name text. Only the list and the text are kept as public
 * fields. Any absent view stops binding with an exception that names it.
 */
package com.galnenix.users.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnenix.users.R;

public final class MenuItemBinding {
    @NonNull
    public final ListView menuList;

    @NonNull
    public final TextView nameText;

    private MenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull RelativeLayout imageContainer, @NonNull ListView menuList, @NonNull TextView nameText) {
        this.menuList = menuList;
        this.nameText = nameText;
    }

    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup break straight to the throw below. id still
        // holds the ID last tried, so if R.id.img_m is absent the message names img_m, not
        // image_desplay_image.
        missingId: {
            id = R.id.image_desplay_image;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.img_m;
            RelativeLayout imageContainer = rootView.findViewById(id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.listview_menu;
            ListView menuList = rootView.findViewById(id);
            if (menuList == null) {
                break missingId;
            }

            id = R.id.text_desplay_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, and it runs
            // only after all four lookups have passed.
            return new MenuItemBinding((LinearLayout) rootView, imageView, imageContainer, menuList, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
