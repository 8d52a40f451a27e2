/*
 * Signs a user in with a Google account, registers that account with the server, and then either
 * asks for a full name, asks for a reference code, or finishes the screen. A sign-in intent
 * returns through onActivityResult to handleSignInResult, which passes the account's email, name,
 * id and photo to registerGoogleUser. That server reply is parsed into session values, and the
 * screen then shows the name input, shows the reference-code panel, or calls loginUser, which
 * sends the user's type, key, messaging token and name to updateUser. The flags nameInputShown and
 * isNameSubmitted, set along this path, decide in the loginUser callbacks whether the screen stays
 * open or finishes. onCreate must run findViews before setListeners, because the listeners are
 * attached to the views it finds.
 */
package com.elvivik.viral_app.ui.Activities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.elvivik.viral_app.R;
import com.elvivik.viral_app.model.ApiResponse;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.session.SessionManager;
import com.google.android.gms.auth.api.Auth;
import obfuscation.strings.runtime.StringDecoder;
import es.dmoral.toasty.Toasty;

/**
 * Implements OnConnectionFailedListener because initGoogleSignIn passes this activity to
 * enableAutoManage as the client's failure listener.
 */
public class LoginActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Built once in initGoogleSignIn. startGoogleSignIn and the sign-out after a successful result
     * both use it, so neither may run before onCreate has built it.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Passed to startActivityForResult, but onActivityResult compares against the literal 9001, so
     * the two must stay equal if either one changes.
     */
    private static final int RC_SIGN_IN = 9001;
    private SignInButton googleSignInButton;
    private SessionManager sessionManager;
    /**
     * Shared by all three network calls: each callback dismisses whatever dialog this field holds
     * when it runs, which is not necessarily the one its own request showed.
     */
    private ProgressDialog progressDialog;
    private Button sendCodeButton;
    private EditText referenceCodeEditText, nameEditText;
    private LinearLayout buttonsLayout, nameInputLayout;
    private RelativeLayout referenceCodeLayout, confirmFullNameLayout, googleLoginLayout;
    /**
     * nameInputShown becomes true once the reference-code panel has been revealed, and it keeps
     * the loginUser callbacks from finishing the activity. isNameSubmitted is set only in
     * confirmFullName, after a typed name passes the length check.
     */
    private boolean nameInputShown = false, isNameSubmitted = false;
    private TextView privacyTextView;
    /**
     * Gate for both sign-in entry points. Its checked state also sets the Google login panel's
     * opacity.
     */
    private AppCompatCheckBox privacyCheckBox;

    static {
        StringDecoder.decode(-29176025477230L);
    }

    public LoginActivity() {
        StringDecoder.decode(-28089398751342L);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        StringDecoder.decode(-28145233326190L);
        String message = StringDecoder.decode(-28205362868334L) + connectionResult;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results tagged with the sign-in request code are handled. The returned intent,
        // which may carry a failure status, is converted to a GoogleSignInResult.
        if (requestCode == 9001) {
            handleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Both -1 values equal MATCH_PARENT, so the window fills the screen in width and height.
        getWindow().setLayout(-1, -1);
        sessionManager = new SessionManager(getApplicationContext());
        // When the stored session value equals the compared constant, MainActivity is started.
        // This activity is not finished and the setup below still runs, so it stays in the back
        // stack beneath MainActivity.
        if (sessionManager.getString(StringDecoder.decode(-28093693718638L)).toString().equals(StringDecoder.decode(-28123758489710L))) {
            startActivity(new Intent(this, MainActivity.class));
        }
        findViews();
        setListeners();
        initGoogleSignIn();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // Only the toolbar home item is handled here, and it acts as back. Every other item goes
        // to the default handling.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        super.onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void handleSignInResult(GoogleSignInResult googleSignInResult) {
        StringDecoder.decode(-28291262214254L);
        String message = StringDecoder.decode(-28351391756398L) + googleSignInResult.isSuccess();
        // A failed or cancelled sign-in does nothing visible, and the user stays on this screen.
        if (googleSignInResult.isSuccess()) {
            GoogleSignInAccount signInAccount = googleSignInResult.getSignInAccount();
            String defaultPhotoUrl = StringDecoder.decode(-28437291102318L);
            // Accounts without a profile photo get the decoded default URL, so registerGoogleUser
            // never receives a null avatar from here.
            String photoUrl = signInAccount.getPhotoUrl() != null ? signInAccount.getPhotoUrl().toString() : defaultPhotoUrl;
            registerGoogleUser(signInAccount.getEmail().toString(), signInAccount.getDisplayName(), signInAccount.getId().toString(), StringDecoder.decode(-28836723060846L), photoUrl);
            // The Google session is cleared right after the request is queued, because the request
            // already holds the copied account values. A later sign-in therefore starts fresh
            // instead of reusing this account.
            Auth.GoogleSignInApi.signOut(this.googleApiClient);
        }
    }

    /**
     * Sends the user's type, key, token and name to updateUser. A dialog is shown only for a name
     * submitted through confirmFullName; when registerGoogleUser calls this method, the field
     * still holds the dialog shown there. Both callbacks decide the next step with the same rule:
     * if a name was submitted and the session value matches, the reference-code panel replaces the
     * buttons and the name input; otherwise the activity finishes.
     */
    public void loginUser(Integer user, String key, String token, String name) {
        if (isNameSubmitted) {
            this.progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.operation_progress), true);
        }
        ApiClient.getClient().create(ViralApi.class).updateUser(user, key, token, name).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                LoginActivity.this.progressDialog.dismiss();
                Toasty.error(LoginActivity.this.getApplicationContext(), StringDecoder.decode(-27728621498478L), Toast.LENGTH_SHORT, true).show();
                if (LoginActivity.this.isNameSubmitted) {
                    if (LoginActivity.this.sessionManager.getString(StringDecoder.decode(-27866060451950L)).equals(StringDecoder.decode(-27930484961390L))) {
                        LoginActivity.this.referenceCodeLayout.setVisibility(View.VISIBLE);
                        LoginActivity.this.buttonsLayout.setVisibility(View.GONE);
                        LoginActivity.this.nameInputLayout.setVisibility(View.GONE);
                        LoginActivity.this.nameInputShown = true;
                    } else {
                        LoginActivity.this.finish();
                    }
                }
                // Example: registerGoogleUser revealed the code panel and set nameInputShown while
                // isNameSubmitted is false, so this check keeps the screen open for the code. With
                // neither flag set, the activity finishes.
                if (!LoginActivity.this.nameInputShown) {
                    LoginActivity.this.finish();
                }
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The name is stored before the HTTP status is checked, so it is saved even when
                // the server answers with an error status.
                LoginActivity.this.sessionManager.putString(StringDecoder.decode(-27599772479598L), name);
                LoginActivity.this.progressDialog.dismiss();
                // The success toast needs a 2xx status, and body().getMessage() is read only in
                // that case.
                if (response.isSuccessful()) {
                    Toasty.success(LoginActivity.this.getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
                }
                if (LoginActivity.this.isNameSubmitted) {
                    if (LoginActivity.this.sessionManager.getString(StringDecoder.decode(-27642722152558L)).equals(StringDecoder.decode(-27707146661998L))) {
                        LoginActivity.this.referenceCodeLayout.setVisibility(View.VISIBLE);
                        LoginActivity.this.buttonsLayout.setVisibility(View.GONE);
                        LoginActivity.this.nameInputLayout.setVisibility(View.GONE);
                        LoginActivity.this.nameInputShown = true;
                    } else {
                        LoginActivity.this.finish();
                    }
                }
                if (!LoginActivity.this.nameInputShown) {
                    LoginActivity.this.finish();
                }
            }
        });
    }

    private void startGoogleSignIn() {
        // The result comes back to onActivityResult under RC_SIGN_IN.
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(this.googleApiClient), RC_SIGN_IN);
    }

    private void requestGoogleSignInFromLayout(View view) {
        // Sign-in starts only once the privacy box is checked. Otherwise the box shows the policy
        // error and no intent is launched.
        if (!this.privacyCheckBox.isChecked()) {
            this.privacyCheckBox.setError(getResources().getString(R.string.accept_privacy_policy_error));
        } else {
            startGoogleSignIn();
        }

    }

    private void requestGoogleSignInFromButton(View view) {
        // Same rule as requestGoogleSignInFromLayout, applied here to the SignInButton instead of
        // the panel.
        if (!this.privacyCheckBox.isChecked()) {
            this.privacyCheckBox.setError(getResources().getString(R.string.accept_privacy_policy_error));
        } else {
            startGoogleSignIn();
        }

    }

    /**
     * Requests the email scope on top of default sign-in, which handleSignInResult needs when it
     * reads getEmail(). enableAutoManage ties the client's connect and disconnect to this
     * activity's lifecycle.
     */
    public void initGoogleSignIn() {
        GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        optionsBuilder.requestEmail();
        GoogleSignInOptions signInOptions = optionsBuilder.build();
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.enableAutoManage(this, this);
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions);
        this.googleApiClient = builder.build();
    }

    public void findViews() {
        this.sendCodeButton = findViewById(R.id.btn_send_code);
        this.referenceCodeEditText = findViewById(R.id.edit_text_reference_code);
        this.referenceCodeLayout = findViewById(R.id.relative_layout_reference_coode);
        this.nameEditText = findViewById(R.id.edit_text_name_login_acitivty);
        this.googleLoginLayout = findViewById(R.id.relative_layout_google_login);
        this.googleSignInButton = findViewById(R.id.sign_in_button_google);
        this.buttonsLayout = findViewById(R.id.linear_layout_buttons_login_activity);
        this.nameInputLayout = findViewById(R.id.linear_layout_name_input_login_activity);
        this.confirmFullNameLayout = findViewById(R.id.relative_layout_confirm_full_name);
        this.privacyTextView = findViewById(R.id.text_view_login_activity_privacy);
        this.privacyCheckBox = findViewById(R.id.check_box_login_activity_privacy);
    }

    private void confirmFullName(View view) {
        // Reads the key and type that registerGoogleUser stored in the session, plus the current
        // messaging token.
        String token = FirebaseInstanceId.getInstance().getToken();
        String userKey = this.sessionManager.getString(StringDecoder.decode(-29004226785390L));
        String userType = this.sessionManager.getString(StringDecoder.decode(-29051471425646L));
        // Names shorter than three characters are refused: "Al" (2) gets a warning and "Ali" (3)
        // is sent. The text is not trimmed, so spaces count toward the length.
        if (this.nameEditText.getText().toString().length() < 3) {
            Toasty.warning(getApplicationContext(), StringDecoder.decode(-29085831164014L), Toast.LENGTH_LONG).show();
            return;
        }
        // Set before the call, so loginUser shows its own dialog and its callbacks take the
        // reference-code branch. Integer.parseInt throws NumberFormatException if the stored type
        // is not numeric.
        this.isNameSubmitted = true;
        loginUser(Integer.parseInt(userType), userKey, token, this.nameEditText.getText().toString());
    }

    /**
     * Sends the account to the server's register call behind a non-cancellable progress dialog.
     * The onResponse path dismisses that dialog at its end whatever the outcome.
     */
    public void registerGoogleUser(String email, String displayName, String accountId, String loginType, String avatarUrl) {
        this.progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.operation_progress), true);
        ApiClient.getClient().create(ViralApi.class).register(accountId, email, displayName, loginType, avatarUrl).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // On a network or conversion failure only an error toast appears, and no session
                // values are written.
                Toasty.error(LoginActivity.this.getApplicationContext(), StringDecoder.decode(-27462333526126L), Toast.LENGTH_SHORT, true).show();
                LoginActivity.this.progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                Context applicationContext;
                long messageKey;
                // A null body, which Retrofit gives for a non-2xx status, gets the generic error
                // in the else branch. Body codes 200 and 500 are handled separately, and any other
                // code only dismisses the dialog.
                if (response.body() != null) {
                    if (response.body().getCode().intValue() == 200) {
                        // Each field starts as a decoded default and keeps it when the reply has
                        // no pair with the matching name. If two pairs share a name, the later one
                        // wins.
                        String userType = StringDecoder.decode(-26362821898350L);
                        String fullName = StringDecoder.decode(-26371411832942L);
                        String userDetail = StringDecoder.decode(-26380001767534L);
                        String profileDetail = StringDecoder.decode(-26388591702126L);
                        String userKey = StringDecoder.decode(-26397181636718L);
                        String accountDetail = StringDecoder.decode(-26405771571310L);
                        String extraDetail = StringDecoder.decode(-26414361505902L);
                        String accountStatus = StringDecoder.decode(-26422951440494L);
                        String referenceFlag = StringDecoder.decode(-26431541375086L);
                        // Pick the known fields out of the returned name/value pairs
                        for (int i = 0; i < response.body().getValues().size(); i++) {
                            if (response.body().getValues().get(i).getName().equals(StringDecoder.decode(-26440131309678L))) {
                                profileDetail = response.body().getValues().get(i).getValue();
                            }
                            if (response.body().getValues().get(i).getName().equals(StringDecoder.decode(-26461606146158L))) {
                                userKey = response.body().getValues().get(i).getValue();
                            }
                            if (response.body().getValues().get(i).getName().equals(StringDecoder.decode(-26487375949934L))) {
                                userType = response.body().getValues().get(i).getValue();
                            }
                            if (response.body().getValues().get(i).getName().equals(StringDecoder.decode(-26500260851822L))) {
                                fullName = response.body().getValues().get(i).getValue();
                            }
                            if (response.body().getValues().get(i).getName().equals(StringDecoder.decode(-26521735688302L))) {
                                accountDetail = response.body().getValues().get(i).getValue();
                            }
                            if (response.body().getValues().get(i).getName().equals(StringDecoder.decode(-26543210524782L))) {
                                userDetail = response.body().getValues().get(i).getValue();
                            }
                            if (response.body().getValues().get(i).getName().equals(StringDecoder.decode(-26581865230446L))) {
                                extraDetail = response.body().getValues().get(i).getValue();
                            }
                            if (response.body().getValues().get(i).getName().equals(StringDecoder.decode(-26599045099630L))) {
                                accountStatus = response.body().getValues().get(i).getValue();
                            }
                            if (response.body().getValues().get(i).getName().equals(StringDecoder.decode(-26633404837998L))) {
                                referenceFlag = response.body().getValues().get(i).getValue();
                            }
                        }
                        // Only an account whose status equals the compared constant is written to
                        // the session. Any other status shows the account-disabled message and
                        // stores nothing.
                        if (accountStatus.equals(StringDecoder.decode(-26680649478254L))) {
                            SessionManager sessionManager = new SessionManager(LoginActivity.this.getApplicationContext());
                            sessionManager.putString(StringDecoder.decode(-26702124314734L), userType);
                            sessionManager.putString(StringDecoder.decode(-26736484053102L), profileDetail);
                            sessionManager.putString(StringDecoder.decode(-26779433726062L), userKey);
                            sessionManager.putString(StringDecoder.decode(-26826678366318L), fullName);
                            sessionManager.putString(StringDecoder.decode(-26869628039278L), accountDetail);
                            sessionManager.putString(StringDecoder.decode(-26912577712238L), userDetail);
                            sessionManager.putString(StringDecoder.decode(-26959822352494L), extraDetail);
                            sessionManager.putString(StringDecoder.decode(-27007066992750L), StringDecoder.decode(-27037131763822L));
                            String token = FirebaseInstanceId.getInstance().getToken();
                            // A full name equal to the compared constant, ignoring case, shows the
                            // name input and stops here, so loginUser waits for confirmFullName.
                            // Every other name goes to loginUser at once.
                            if (fullName.toLowerCase().equals(StringDecoder.decode(-27058606600302L))) {
                                LoginActivity.this.nameInputLayout.setVisibility(View.VISIBLE);
                            } else {
                                // When both the reply's reference flag and the stored session
                                // value match their constants, the code panel is revealed and
                                // nameInputShown is set before loginUser runs. loginUser's
                                // callbacks then leave the activity open for a code to be entered.
                                if (referenceFlag.equals(StringDecoder.decode(-27080081436782L)) && sessionManager.getString(StringDecoder.decode(-27101556273262L)).equals(StringDecoder.decode(-27165980782702L))) {
                                    LoginActivity.this.referenceCodeLayout.setVisibility(View.VISIBLE);
                                    LoginActivity.this.buttonsLayout.setVisibility(View.GONE);
                                    LoginActivity.this.nameInputShown = true;
                                }
                                // Integer.parseInt needs userType to be numeric; a non-numeric
                                // value from the server throws out of this callback.
                                LoginActivity.this.loginUser(Integer.parseInt(userType), userKey, token, fullName);
                            }
                        } else {
                            Toasty.error(LoginActivity.this.getApplicationContext(), LoginActivity.this.getResources().getString(R.string.account_disabled), Toast.LENGTH_SHORT, true).show();
                        }
                    }
                    // Checked independently of the 200 branch, so a body code of 500 shows its own
                    // error.
                    if (response.body().getCode().intValue() == 500) {
                        applicationContext = LoginActivity.this.getApplicationContext();
                        messageKey = -27187455619182L;
                        Toasty.error(applicationContext, StringDecoder.decode(messageKey), Toast.LENGTH_SHORT, true).show();
                    }
                } else {
                    applicationContext = LoginActivity.this.getApplicationContext();
                    messageKey = -27324894572654L;
                    Toasty.error(applicationContext, StringDecoder.decode(messageKey), Toast.LENGTH_SHORT, true).show();
                }
                // Runs on every onResponse path, including after loginUser has already queued its
                // own request.
                LoginActivity.this.progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the trimmed reference code for the stored user. The type and key come from the session
     * only when the checked value matches its constant; otherwise type 0 and the decoded default
     * key are sent. Unlike the other requests, this dialog is cancellable, but cancelling it
     * leaves the call running.
     */
    public void sendReferenceCode() {
        SessionManager sessionManager = new SessionManager(this);
        Integer userType = 0;
        String userKey = StringDecoder.decode(-28866787831918L);
        if (sessionManager.getString(StringDecoder.decode(-28871082799214L)).toString().equals(StringDecoder.decode(-28901147570286L))) {
            userType = Integer.parseInt(sessionManager.getString(StringDecoder.decode(-28922622406766L)));
            userKey = sessionManager.getString(StringDecoder.decode(-28956982145134L));
        }
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setCancelable(true);
        this.progressDialog.setMessage(getResources().getString(R.string.operation_progress));
        this.progressDialog.show();
        ApiClient.getClient().create(ViralApi.class).submitReferenceCode(userType, userKey, this.referenceCodeEditText.getText().toString().trim()).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                LoginActivity.this.progressDialog.dismiss();
                Toasty.error(LoginActivity.this.getApplicationContext(), StringDecoder.decode(-27951959797870L), Toast.LENGTH_SHORT, true).show();
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                LoginActivity.this.progressDialog.dismiss();
                // A 200 code in the body closes the activity after the success toast. Any other
                // body code shows the server's message and keeps the screen open for another try.
                // A non-2xx status only dismisses the dialog.
                if (response.isSuccessful()) {
                    if (response.body().getCode().equals(200)) {
                        Toasty.success(LoginActivity.this.getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
                        LoginActivity.this.finish();
                        return;
                    }
                    Toasty.error(LoginActivity.this.getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
                }
            }
        });
    }

    public void setListeners() {
        this.privacyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.this.startActivity(new Intent(LoginActivity.this, PolicyActivity.class));
            }
        });
        this.privacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                RelativeLayout relativeLayout;
                float f;
                // Checking the box clears the error set by the sign-in request methods and
                // restores full opacity. Unchecking dims the panel to 0.7 without disabling
                // clicks, which is why the request methods check the box themselves.
                if (z) {
                    LoginActivity.this.privacyCheckBox.setError(null);
                    relativeLayout = LoginActivity.this.googleLoginLayout;

                    f = 1.0f;
                } else {
                    relativeLayout = LoginActivity.this.googleLoginLayout;

                    f = 0.7f;
                }
                relativeLayout.setAlpha(f);
            }
        });
        this.sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes shorter than four characters after trimming are refused locally: " AB1 "
                // trims to "AB1" (3) and is refused, while "AB12" is sent.
                if (LoginActivity.this.referenceCodeEditText.getText().toString().trim().length() < 4) {
                    Toasty.warning(LoginActivity.this, StringDecoder.decode(-26135188631662L), Toast.LENGTH_SHORT).show();
                    return;
                }
                LoginActivity.this.sendReferenceCode();
            }
        });
        this.confirmFullNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.this.confirmFullName(view);
            }
        });
        this.googleLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.this.requestGoogleSignInFromLayout(view);
            }
        });
        this.googleSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.this.requestGoogleSignInFromButton(view);
            }
        });
    }
}
