/* Stand-in for vivo Health Kit: the authorization code the health service returns. */
package com.vivo.healthservice.kit.cloud;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthResult implements Parcelable {
    public static final Parcelable.Creator<AuthResult> CREATOR = new Parcelable.Creator<AuthResult>() {
        @Override
        public AuthResult createFromParcel(Parcel in) {
            return new AuthResult(in);
        }

        @Override
        public AuthResult[] newArray(int size) {
            return new AuthResult[size];
        }
    };
    private String authCode;

    public AuthResult() {
    }

    protected AuthResult(Parcel in) {
        authCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAuthCode() {
        return authCode;
    }
}
