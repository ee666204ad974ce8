package com.galnenix.users.Utils;

import android.content.Context;

/**
 * Shown when a menu item needs an approved profile: asks the user to complete the profile and wait
 * for its approval.
 */
public class LoginPrompt {

    Context context;

    public LoginPrompt(Context context) {
        this.context = context;
    }

    public void show() {
        // A new InfoDialog is built on each call; the message is fixed and no profile state is
        // read here.
        new InfoDialog(context, "لطفا ابتدا پروفایل خود را تکمیل کنید و منتظر تایید آن بمانید").show();
    }
}
