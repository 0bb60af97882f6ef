/*
 * Signed-in user record, read from JSON by Gson and stored in the user info table. DbQueries reads
 * back only rows whose apiToken is not null. mobileNo and userCount are package-private.
 */
package com.alvoto.stampfee.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("userid")
    @Expose
    public String userId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("photourl")
    @Expose
    public String photoUrl;
    @SerializedName("email")
    @Expose
    public String email;
    @Expose
    @SerializedName("mobileno")
    String mobileNo;
    @Expose
    @SerializedName("api_token")
    public String apiToken;
    @Expose
    @SerializedName("usercount")
    Integer userCount;

    public UserInfo() {
    }

    /**
     * The parameter order is the table's column order, which readEntity relies on when it passes
     * cursor columns 0 to 6 straight through.
     */
    public UserInfo(String userId, String name, String photourl, String email, String mobileNo, String apiToken,
                    Integer userCount) {
        this.userId = userId;
        this.name = name;
        this.photoUrl = photourl;
        this.email = email;
        this.mobileNo = mobileNo;
        this.apiToken = apiToken;
        this.userCount = userCount;
    }
}
