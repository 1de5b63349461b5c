/*
 * Holds a token string as a value type. Two instances are equal, and hash alike, when
 * Objects.equal finds their strings equal, so they can serve as map or set keys.
 */
package auth;

import com.google.android.gms.common.internal.Objects;

public class AuthToken {

    private String token;

    public AuthToken(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        AuthToken other = ((AuthToken) obj);
        return (Objects.equal(this.token, other.token));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(token);
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this).add("token", token).toString();
    }
}
