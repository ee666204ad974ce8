/*
 * Hosts the load-registration flow as three fragments swapped into framlayoutLoad, with tab 1
 * shown at start. The public static instance, set in onCreate, lets other code reach selectTab to
 * move between tabs. Search text from SearchLiveo and its activity results are forwarded to the
 * static SearchFragment.instance. A back press either pops the fragment back stack or asks before
 * closing.
 */
package com.galnenix.users.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galnenix.users.R;
import com.galnenix.users.Utils.SearchLiveo;
import com.galnenix.users.fragments.SearchFragment;
import com.galnenix.users.binding.LoadRegistrationBinding;
import com.galnenix.users.registration.CompanyFormFragment;
import com.galnenix.users.registration.PersonalFormFragment;
import com.galnenix.users.registration.RegistrationFragment;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import androidx.appcompat.app.AlertDialog;

public class LoadRegistrationActivity extends AppCompatActivity implements SearchLiveo.OnSearchListener  {

    public static LoadRegistrationActivity instance;
    private LoadRegistrationBinding binding;

    /**
     * The three fragments are created once with the activity and reused, so switching back to a
     * tab shows the same instance again.
     */
    Fragment firstTabFragment = new CompanyFormFragment();
    Fragment secondTabFragment = new PersonalFormFragment();
    Fragment thirdTabFragment = new RegistrationFragment();

    /**
     * replace without addToBackStack swaps the content in place, so tab changes add no back stack
     * entries.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.framlayoutLoad, fragment);
        transaction.commit();
    }

    /**
     * Only indexes 1 to 3 are mapped; any other value returns before a transaction starts, leaving
     * the current fragment shown.
     */
    public void selectTab(int index) {
        Fragment fragment = null;

        switch (index) {
            case 1:
                fragment = firstTabFragment;
                break;
            case 2:
                fragment = secondTabFragment;
                break;
            case 3:
                fragment = thirdTabFragment;
                break;
            default:
                return;
        }

        showFragment(fragment);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Requires SearchFragment.instance to be set, because the query is forwarded to it directly.
     */
    @Override
    public void onSearchChanged(CharSequence query) {
        SearchFragment.instance.searchCities(query.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only when data is non-null and the request code is
        // SearchLiveo.REQUEST_CODE; all others stop at the super call.
        if (data != null) {
            if (requestCode == SearchLiveo.REQUEST_CODE) {
                SearchFragment.instance.binding.searchView.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back stack is empty while only selectTab swaps fragments, and then a confirm dialog
        // appears. Its positive button finishes the activity and its negative button just
        // dismisses the dialog.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            AlertDialog.Builder alertDialog=new AlertDialog.Builder(this);
            alertDialog.setMessage("می خواهی خارج بشی؟");
            alertDialog.setPositiveButton("بله", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LoadRegistrationActivity.this.finish();
                }
            });
            alertDialog.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            alertDialog.create();
            alertDialog.show();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoadRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;
        selectTab(1);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
