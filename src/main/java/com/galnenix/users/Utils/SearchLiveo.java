package com.galnenix.users.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Search bar: a text field and a voice button on a coloured bar. Every text change goes to the
 * activity's OnSearchListener; a voice result comes back through the activity's onActivityResult.
 */
public class SearchLiveo extends LinearLayout {

    // Request code of the voice search; the activities compare against it in onActivityResult.
    public static int REQUEST_CODE = 7001;

    /**
     * Told when the bar is hidden.
     */
    public interface SearchListener {
        void onSearchHidden();
    }

    /**
     * Told about every change of the search text; implemented by the hosting activity.
     */
    public interface OnSearchListener {
        void onSearchChanged(CharSequence text);
    }

    Activity activity;
    OnSearchListener onSearchListener;
    SearchListener searchListener;
    EditText searchText;
    ImageView voiceButton;
    int mode;

    public SearchLiveo(Context context) {
        super(context);
        init(context);
    }

    public SearchLiveo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchLiveo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here and builds the same bar in code; nothing is read from attrs.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);

        // The field and the voice button sit on a white box, so the tint stays visible on a bar
        // of the same colour.
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        searchText = new EditText(context);
        // The resource id lets the field be found with findViewById(R.id.searchText).
        searchText.setId(com.galnenix.users.R.id.searchText);
        searchText.setHint("جستجو");
        searchText.setSingleLine(true);
        searchText.setBackgroundColor(Color.TRANSPARENT);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only setActivity sets this listener, so until it is set, typing runs no search.
                if (onSearchListener != null) {
                    onSearchListener.onSearchChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Zero width with weight 1 gives the field all of the box width the 40 dp voice button
        // leaves.
        box.addView(searchText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        voiceButton = new ImageView(context);
        voiceButton.setImageResource(android.R.drawable.ic_btn_speak_now);
        voiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startVoice();
            }
        });
        box.addView(voiceButton, new LayoutParams(dp(40), dp(40)));
    }

    /**
     * Converts dp to pixels, truncating, e.g. dp(8) at density 2.625 gives 21 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private void startVoice() {
        // Without an activity there is nothing to start the recognizer from or to receive its
        // result, so the tap does nothing.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Asks the recognizer for Persian as spoken in Iran.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa-IR");
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "جستجوی صوتی روی این گوشی در دسترس نیست", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The activity starts the voice search, and becomes the OnSearchListener when it implements it.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        // An activity that doesn't implement OnSearchListener leaves any earlier listener in
        // place.
        if (activity instanceof OnSearchListener) {
            onSearchListener = (OnSearchListener) activity;
        }
    }

    // The mode is kept; the bar looks the same in every mode.
    public void setMode(int mode) {
        this.mode = mode;
    }

    // Back to a bar without colours.
    public void applyDefaults() {
        setBackgroundColor(Color.TRANSPARENT);
        voiceButton.clearColorFilter();
    }

    public void setTintColor(int colorRes) {
        // colorRes is a colour resource id, not a colour value; it is resolved against the view's
        // context.
        voiceButton.setColorFilter(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setBarColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setStatusBarColor(int colorRes) {
        // Without an activity the status bar colour is dropped, so call setActivity first.
        if (activity != null) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    // Shows the bar and puts the cursor in the field.
    public void build() {
        setVisibility(VISIBLE);
        searchText.requestFocus();
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void setVisibility(int visibility) {
        // The old visibility is read before super changes it. Only a change away from VISIBLE
        // counts, so hiding an already hidden bar doesn't call onSearchHidden again.
        boolean hiding = getVisibility() == VISIBLE && visibility != VISIBLE;
        super.setVisibility(visibility);
        if (hiding && searchListener != null) {
            searchListener.onSearchHidden();
        }
    }

    /**
     * Puts the first recognised phrase of a voice search into the field, which also runs the search.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, a cancelled search and a missing result are ignored, so the host
        // can pass every result through here.
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (results != null && !results.isEmpty()) {
            // setText fires onTextChanged, which hands the phrase to the OnSearchListener.
            searchText.setText(results.get(0));
            // The cursor goes to the end of the recognised text.
            searchText.setSelection(searchText.getText().length());
        }
    }
}
