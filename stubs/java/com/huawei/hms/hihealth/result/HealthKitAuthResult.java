// Stand-in for Huawei Health Kit (com.huawei.hms.hihealth): the outcome of an authorization screen.
package com.huawei.hms.hihealth.result;

import java.util.Set;

public class HealthKitAuthResult {
    private final boolean success;
    private final AuthAccount authAccount;

    public HealthKitAuthResult(boolean success, AuthAccount authAccount) {
        this.success = success;
        this.authAccount = authAccount;
    }

    public boolean isSuccess() {
        return success;
    }

    public AuthAccount getAuthAccount() {
        return authAccount;
    }

    /** The account that granted access, with the scopes it granted. */
    public static class AuthAccount {
        private final Set<String> authorizedScopes;

        public AuthAccount(Set<String> authorizedScopes) {
            this.authorizedScopes = authorizedScopes;
        }

        public Set<String> getAuthorizedScopes() {
            return authorizedScopes;
        }
    }
}
