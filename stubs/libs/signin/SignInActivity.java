/*
 * Stands in for the app's sign-in screen and the account sign-in service behind it: the user types
 * an email, the replacement server (POST login at the app's api_base_url) answers with the user,
 * its token and its profile, which are stored as the signed-in user; then the app goes on as on
 * first use.
 */
package signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.base.helper.network.ResponseTypes;
import com.alvoto.stampfee.database.DbQueries;
import com.alvoto.stampfee.walkthrough.WalkThroughActivity;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SignInActivity extends Activity {
    EditText email;
    Button signIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        email = new EditText(this);
        email.setHint("Email");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        signIn = new Button(this);
        signIn.setText("Sign in");
        layout.addView(email);
        layout.addView(signIn);
        setContentView(layout);
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
    }

    void signIn() {
        String address = email.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "Please enter your email.", Toast.LENGTH_SHORT).show();
            return;
        }
        signIn.setEnabled(false);
        Request request = new Request.Builder().url(getString(R.string.api_base_url) + "login")
                .post(new FormBody.Builder().add("email", address).build()).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final JsonObject body = ApiClient.getGson().fromJson(response.body().string(), JsonObject.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 200) {
                            signedIn(ApiClient.getGson().fromJson(body, ResponseTypes.ProfileResponse.class));
                        } else {
                            failed(body.get("message").getAsString());
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        failed("Could not reach the server. Please check your connection.");
                    }
                });
            }
        });
    }

    void signedIn(ResponseTypes.ProfileResponse response) {
        // The answer carries the profile: the user, its counts and the banners are stored as the
        // splash's profile refresh stores them.
        DbQueries.saveUser(response.data);
        DbQueries.saveStampCount(response.data.userId, response.extraParams.totalStamps, response.extraParams.collectedStamps,
                response.extraParams.redeemedStamps, response.extraParams.remainingStamps);
        DbQueries.saveDashboardItems(response.extraParams.dashboardItems);
        startActivity(new Intent(this, WalkThroughActivity.class));
        finish();
    }

    void failed(String message) {
        signIn.setEnabled(true);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
