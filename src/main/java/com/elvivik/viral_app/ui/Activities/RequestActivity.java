/*
 * Shows a withdrawal request form and sends it to the server. When the activity is created, it
 * hashes bytes returned by a native library and Base64-encodes the digest. It builds the form only
 * if that text contains one of two looked-up values; otherwise it starts a vibration, opens an
 * intent built from the package name and finishes. The payment spinner listener sets isPaypal and
 * swaps the hints, input types and filters of the bank and account fields. The send button
 * validates all four fields, builds requestDetails with the template chosen by isPaypal and calls
 * submitRequest, which posts the session's user data and shows the server message in a toast.
 */
package com.elvivik.viral_app.ui.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elvivik.viral_app.session.SessionManager;
import com.elvivik.viral_app.R;
import com.elvivik.viral_app.model.ApiResponse;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;

import es.dmoral.toasty.Toasty;
import obfuscation.strings.runtime.StringDecoder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public class RequestActivity extends AppCompatActivity {

    private Button sendButton;
    private Spinner paymentSpinner;
    /**
     * These are bound in setupViews and stay null when onCreate takes the exit path, so nothing
     * may touch them before setupViews has run.
     */
    private TextInputEditText fullNameEt,phoneEt,akaunEt,bankNameEt;
    private TextInputLayout bankNameLayout,akaunLayout;
    private ProgressDialog progressDialog;

    /**
     * The send button handler writes this just before calling submitRequest, which passes it to
     * the API; it holds the text of the last validated form.
     */
    private String requestDetails;
    /**
     * The spinner listener sets this on every selection, and the send button reads it to choose
     * between the two requestDetails templates.
     */
    private boolean isPaypal = false;

    static {
        // This runs once when the class is initialised, before any instance exists, so the native
        // method below is linked by the time onCreate calls it; if loading fails, class
        // initialisation throws and the activity cannot start.
        System.loadLibrary(StringDecoder.lookupString(-42370165010542L));
    }

    /**
     * This is implemented in the native library loaded above, and onCreate passes its result
     * straight to hashToBase64.
     */
    private native byte[] bytesFromJNI();

    /**
     * Digests the given bytes with the algorithm named by a looked-up string and returns the
     * digest as Base64 text. A null input returns a fixed looked-up value, and if the algorithm is
     * unavailable the preset value below is returned instead of throwing.
     */
    private String hashToBase64(byte[] signature) {

        if (signature == null) return StringDecoder.lookupString(-42310035468398L);

        String hashedBase64 = StringDecoder.lookupString(-42331510304878L);

        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.lookupString(-42352985141358L));
            messageDigest.update(signature);
            // Base64.DEFAULT wraps lines and ends its output with a newline, so onCreate tests the
            // result with contains rather than equals.
            hashedBase64 = new String(Base64.encode(messageDigest.digest(), Base64.DEFAULT));
        } catch (NoSuchAlgorithmException e) {
        }
        return hashedBase64;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the custom back animation; the toolbar's up button repeats this call because it
        // bypasses this override.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);

        // These are the two accepted values, and the hash passes if it contains either one.
        String expectedSignature = StringDecoder.lookupString(-41721624948846L);
        String alternateSignature = StringDecoder.lookupString(-41846179000430L);

        // Only set up the screen when the hashed native bytes match one of the expected values
        if (hashToBase64(bytesFromJNI()) == null || ((!hashToBase64(bytesFromJNI()).contains(expectedSignature)) && (!hashToBase64(bytesFromJNI()).contains(alternateSignature)))) {
            // On this path setupViews and setupSendButton never run, so every view field stays
            // null.
            openStoreRatingAndExit();
        } else {
            setupViews();
            // Order matters: setupSendButton uses fullNameEt and sendButton, which setupViews
            // binds.
            setupSendButton();
        }
    }

    private void setupViews() {
        // Get the Toolbar from the XML using findViewById
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.request_withdrawal));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        sendButton = findViewById(R.id.send_button);
        paymentSpinner = findViewById(R.id.spinner_payments_methode);
        fullNameEt = findViewById(R.id.fullNameEt);
        phoneEt = findViewById(R.id.phoneEt);
        bankNameEt = findViewById(R.id.bankNameEt);
        akaunEt = findViewById(R.id.akaunEt);
        bankNameLayout = findViewById(R.id.bankNameLay);
        akaunLayout = findViewById(R.id.akaunLay);

        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.payments_methodes, android.R.layout.simple_spinner_item);

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the spinner
        paymentSpinner.setAdapter(adapter);
        // A Spinner also reports its initial selection after layout, so the hints, input types and
        // filters below are set for the first entry before the user opens the list.
        paymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The branch depends on whether the visible item text contains a looked-up
                // substring, so renaming entries in the payments_methodes array can change which
                // branch runs.
                if (paymentSpinner.getItemAtPosition(position).toString().contains(StringDecoder.lookupString(-41120329527406L))) {
                    isPaypal = true;
                    bankNameLayout.setHint(StringDecoder.lookupString(-41150394298478L) + getString(R.string.user_id_paypal));
                    akaunLayout.setHint(getString(R.string.no_akaun_paypal));

                    // An InputFilter that returns null keeps the typed text. Here each inserted
                    // character is matched on its own, and one mismatch replaces the whole
                    // inserted span with a looked-up value; pasting three characters where the
                    // second fails leaves only the replacement.
                    InputFilter USER_ID = new InputFilter() {
                        public CharSequence filter(CharSequence source,
                                                   int start,
                                                   int end,
                                                   Spanned dest,
                                                   int dstart,
                                                   int dend) {

                            for (int i = start; i < end; i++) {
                                String check = String.valueOf(source.charAt(i));
                                Pattern pattern = Pattern.compile(StringDecoder.lookupString(-40587753582702L));
                                if (!pattern.matcher(check).matches()) {
                                    return StringDecoder.lookupString(-40875516391534L);
                                }
                            }
                            return null;
                        }
                    };

                    bankNameEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    // setFilters replaces any filter left on this field by an earlier selection.
                    bankNameEt.setFilters(new InputFilter[]{USER_ID});

                    InputFilter NO_AKAUN = new InputFilter() {
                        public CharSequence filter(CharSequence source,
                                                   int start,
                                                   int end,
                                                   Spanned dest,
                                                   int dstart,
                                                   int dend) {

                            for (int i = start; i < end; i++) {
                                String check = String.valueOf(source.charAt(i));
                                Pattern pattern = Pattern.compile(StringDecoder.lookupString(-40879811358830L));
                                if (!pattern.matcher(check).matches()) {
                                    return StringDecoder.lookupString(-41060199985262L);
                                }
                            }
                            return null;
                        }
                    };

                    // This combines a plain text class with the email variation, and the NO_AKAUN
                    // filter then checks each character against its own looked-up pattern.
                    akaunEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    akaunEt.setFilters(new InputFilter[]{NO_AKAUN});
                } else {
                    // Only the input type of akaunEt changes here, so any filter set on it in the
                    // other branch stays in place.
                    isPaypal = false;
                    bankNameLayout.setHint(getString(R.string.nama_bank));
                    akaunLayout.setHint(getString(R.string.no_akaun_bank));
                    // This override does not call the AllCaps implementation, so accepted text
                    // keeps the case it was typed in; upper-casing happens when requestDetails is
                    // built. The whole inserted chunk is tested against one pattern, and a failing
                    // chunk is replaced by a looked-up value.
                    InputFilter ALL_CAPS = new InputFilter.AllCaps() {
                        public CharSequence filter(CharSequence source,
                                                   int start,
                                                   int end,
                                                   Spanned dest,
                                                   int dstart,
                                                   int dend) {

                            // A source equal to the looked-up value passes before the pattern is
                            // tried.
                            if (source.equals(StringDecoder.lookupString(-41064494952558L))) return source;
                            if (source.toString().matches(StringDecoder.lookupString(-41068789919854L))) {
                                return source;
                            } else return StringDecoder.lookupString(-41116034560110L);
                        }
                    };

                    bankNameEt.setFilters(new InputFilter[]{ALL_CAPS});
                    bankNameEt.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    akaunEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * This is called only from the send button, after requestDetails has been built.
     */
    private void submitRequest() {

        progressDialog = new ProgressDialog(this);
        // The dialog stays until the request answers, so send can't be tapped again meanwhile.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.operation_progress));
        progressDialog.show();

        // These defaults, id 0 and a looked-up address, are sent when the session flag does not
        // match.
        int useremailId = 0;
        String useremail = StringDecoder.lookupString(-41970733052014L);
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        if (sessionManager.getString(StringDecoder.lookupString(-41975028019310L)).equals(StringDecoder.lookupString(-42005092790382L))) {
            // The stored id must be a decimal integer string, because Integer.parseInt throws
            // NumberFormatException otherwise.
            useremailId = Integer.parseInt(sessionManager.getString(StringDecoder.lookupString(-42026567626862L)));
            useremail = sessionManager.getString(StringDecoder.lookupString(-42060927365230L));
        }

        ViralApi viralApi = ApiClient.getClient().create(ViralApi.class);

        // The spinner's visible text is sent as the payment method, alongside the details built by
        // the send button.
        Call<ApiResponse> call = viralApi.requestWithdrawal(useremailId,useremail, paymentSpinner.getSelectedItem().toString(),requestDetails);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                // This runs for every response, successful or not, before the body is read.
                ApiClient.refreshCache(RequestActivity.this, response);

                if (response.isSuccessful()) {
                    // A successful HTTP status still carries its own code in the body: only 200
                    // counts as success, and any other code shows the server message as an error.
                    if (response.body().getCode().equals(200)) {

                        Toasty.success(getApplicationContext(), response.body().getMessage(),Toast.LENGTH_LONG).show();

                    } else {
                        Toasty.error(getApplicationContext(), response.body().getMessage(),Toast.LENGTH_LONG).show();
                    }
                }

                // Non-successful HTTP statuses show no toast, and the dialog closes in every case.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Network or conversion failures close the dialog without showing a message.
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // This calls super directly and skips this class's onBackPressed, so the transition is
            // set again here.
            super.onBackPressed();
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void openStoreRatingAndExit() {

        // The service name is looked up, and the cast result is checked for null in case no such
        // service is available.
        Vibrator v = (Vibrator) getSystemService(StringDecoder.lookupString(-42108172005486L));

        if (v != null) {
            // The timings are in milliseconds: start at once, then five pulses of 100 on and 500
            // off. Repeat index 0 restarts the pattern from the beginning until the vibration is
            // cancelled.
            v.vibrate(new long[]{0, 100, 500, 100, 500, 100, 500, 100, 500, 100, 500}, 0);
        }

        // The URI joins a looked-up prefix with this app's package name and is opened with an
        // intent whose action is also looked up; finish then closes this screen.
        Uri uri = Uri.parse(StringDecoder.lookupString(-42146826711150L) + getPackageName());
        Intent goToMarket = new Intent(StringDecoder.lookupString(-42185481416814L), uri);
        startActivity(goToMarket);
        finish();
    }

    public void setupSendButton() {

        // This is the same kind of whole-chunk pattern filter as the bank field's, applied to the
        // full name. Text is not upper-cased here; requestDetails upper-cases it later.
        InputFilter ALL_CAPS = new InputFilter.AllCaps() {
            public CharSequence filter(CharSequence source,
                                       int start,
                                       int end,
                                       Spanned dest,
                                       int dstart,
                                       int dend) {

                if (source.equals(StringDecoder.lookupString(-41158984233070L))) return source;
                if (source.toString().matches(StringDecoder.lookupString(-41163279200366L))) {
                    return source;
                } else return StringDecoder.lookupString(-41197638938734L);
            }
        };

        // This replaces the name field's filters, while the bank and account fields get theirs
        // from the spinner listener.
        fullNameEt.setFilters(new InputFilter[]{ALL_CAPS});

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each field is trimmed and must have at least 5 characters. Checks run in order
                // and stop at the first failure: " ABCD " trims to 4 and fails, while "ABCDE"
                // passes.
                if (fullNameEt.getText() == null || fullNameEt.getText().toString().trim().length() < 5) {
                    // The warning appends the field's current hint, so for the bank and account
                    // fields it follows the payment method in use.
                    Toasty.warning(getApplicationContext(), getResources().getString(R.string.error_short_value) + StringDecoder.lookupString(-41201933906030L) + fullNameEt.getHint()).show();
                    return;
                }

                if (phoneEt.getText() == null || phoneEt.getText().toString().trim().length() < 5) {
                    Toasty.warning(getApplicationContext(), getResources().getString(R.string.error_short_value) + StringDecoder.lookupString(-41214818807918L) + phoneEt.getHint()).show();
                    return;
                }

                if (bankNameEt.getText() == null || bankNameEt.getText().toString().trim().length() < 5) {
                    Toasty.warning(getApplicationContext(), getResources().getString(R.string.error_short_value) + StringDecoder.lookupString(-41227703709806L) + bankNameEt.getHint()).show();
                    return;
                }

                if (akaunEt.getText() == null || akaunEt.getText().toString().trim().length() < 5) {
                    Toasty.warning(getApplicationContext(), getResources().getString(R.string.error_short_value) + StringDecoder.lookupString(-41240588611694L) + akaunEt.getHint()).show();
                    return;
                }

                // Both templates join the same four values with looked-up labels. The name and
                // bank field are upper-cased, while phone and account are only trimmed.
                if (isPaypal) {
                    requestDetails = StringDecoder.lookupString(-41253473513582L) + fullNameEt.getText().toString().toUpperCase().trim() + StringDecoder.lookupString(-41305013121134L) + phoneEt.getText().toString().trim() + StringDecoder.lookupString(-41373732597870L)
                            + bankNameEt.getText().toString().toUpperCase().trim()+ StringDecoder.lookupString(-41420977238126L)+ akaunEt.getText().toString().trim();
                } else {
                    requestDetails = StringDecoder.lookupString(-41481106780270L) + fullNameEt.getText().toString().toUpperCase().trim() + StringDecoder.lookupString(-41532646387822L) + phoneEt.getText().toString().trim() + StringDecoder.lookupString(-41601365864558L)
                            + bankNameEt.getText().toString().toUpperCase().trim()+ StringDecoder.lookupString(-41657200439406L)+ akaunEt.getText().toString().trim();
                }

                // requestDetails is set just above, so submitRequest always sends the text from
                // this tap.
                submitRequest();

            }
        });
    }
}
