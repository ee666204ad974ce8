/*
 * Builds the six-entry main menu from two parallel lists of titles and icon resources, and starts
 * a screen for the tapped entry. Clicks are routed by position, so titles, icons and the switch
 * cases 0 to 5 must stay in the same order. Every entry past the profile reads
 * SplashActivity.instance, which must be set before a tap.
 */
package com.galnenix.users.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.Activity.HavaleActivity;
import com.galnenix.users.Activity.LoadRegistrationActivity;
import com.galnenix.users.Activity.LoadsStatusActivity;
import com.galnenix.users.Activity.ProfileActivity;
import com.galnenix.users.Activity.RequestsActivity;
import com.galnenix.users.Activity.TrackingActivity;
import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.R;
import com.galnenix.users.Utils.LoginPrompt;
import com.galnenix.users.binding.MainItemBinding;

import java.util.ArrayList;
import java.util.Arrays;

public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.MenuViewHolder> {

    Context context;
    /**
     * getItemCount uses this list's size, so icons needs at least as many entries or binding
     * throws IndexOutOfBoundsException.
     */
    ArrayList<String> titles = new ArrayList<>(Arrays.asList("پروفایل", "ثبت بار", "پیگیری بار", "درخواست ها", "سفارشات", "حواله ها"));
    /**
     * Index n here is the icon for titles entry n.
     */
    ArrayList<Integer> icons = new ArrayList<>(Arrays.asList(R.drawable.ic_user_tick, R.drawable.ic_additem, R.drawable.ic_map, R.drawable.tab_nobat, R.drawable.ic_note, R.drawable.tab_havale_talar));

    public MainMenuAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView sizes it by the parent's
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.row_main,parent,false);
        return new MenuViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        // Title and icon come from the same index, e.g. position 2 takes the third title and
        // ic_map.
        holder.binding.titleMain.setText(titles.get(position));
        holder.binding.mainIcon.setImageResource(icons.get(position));

        // The listener uses the position from this bind, which picks the switch case below.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // A position outside 0 to 5 matches no case and the tap does nothing.
                switch (position){

                    // The profile entry skips the profileComplete check, so it opens even when the
                    // gate below would fail.
                    case 0: intent = new Intent(context,ProfileActivity.class);
                        context.startActivity(intent);
                    break;

                    // Every entry except the profile needs profileComplete 1; any other value shows the
                    // login prompt and opens nothing.
                    case 1: if (SplashActivity.instance.profileComplete != 1){
                        LoginPrompt loginPrompt = new LoginPrompt(context);
                        loginPrompt.show();
                        // Returning here skips startActivity, leaving the user on the menu with
                        // the prompt shown.
                        return;
                    }

                        // The break after startActivity keeps control from falling into the next
                        // case's gate.
                        intent = new Intent(context, LoadRegistrationActivity.class);
                        context.startActivity(intent);
                        break;

                    // Same gate as case 1, then the tracking screen.
                    case 2: if (SplashActivity.instance.profileComplete != 1){
                        LoginPrompt loginPrompt = new LoginPrompt(context);
                        loginPrompt.show();
                        return;
                    }

                        intent = new Intent(context, TrackingActivity.class);
                        context.startActivity(intent);
                        break;

                    // Same gate, then the requests screen.
                    case 3: if (SplashActivity.instance.profileComplete != 1){
                        LoginPrompt loginPrompt = new LoginPrompt(context);
                        loginPrompt.show();
                        return;
                    }


                        intent = new Intent(context, RequestsActivity.class);
                        context.startActivity(intent);
                        break;

                    // Same gate, then LoadsStatusActivity.
                    case 4: if (SplashActivity.instance.profileComplete != 1){
                        LoginPrompt loginPrompt = new LoginPrompt(context);
                        loginPrompt.show();
                        return;
                    }


                        intent = new Intent(context, LoadsStatusActivity.class);
                        context.startActivity(intent);
                        break;

                    // Same gate, then HavaleActivity.
                    case 5: if (SplashActivity.instance.profileComplete != 1){
                        LoginPrompt loginPrompt = new LoginPrompt(context);
                        loginPrompt.show();
                        return;
                    }


                        intent = new Intent(context, HavaleActivity.class);
                        context.startActivity(intent);
                        break;
                }

            }
        });


    }

    /**
     * Holds the generated MainItemBinding, bound once when the holder is created.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {

        MainItemBinding binding;
        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = MainItemBinding.bind(itemView);
        }
    }


}
