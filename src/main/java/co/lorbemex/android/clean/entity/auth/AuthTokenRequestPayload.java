/*
 * Holds customer identity fields: identifier, name, email and phone. Each is bound to a serialized
 * key by its SerializedName annotation and exposed only through getters, with no setters.
 */
package co.lorbemex.android.clean.entity.auth;

import co.lorbemex.android.commons.libs.uson.SerializedName;

public class AuthTokenRequestPayload {

    /**
     * Identifier provided by the host application
     */
    @SerializedName("identifier")
    private String identifier;

    /**
     * Name of the customer
     */
    @SerializedName("name")
    private String name;

    /**
     * Email of the customer
     */
    @SerializedName("email")
    private String email;

    /**
     * Phone number of the customer
     */
    @SerializedName("phone")
    private String phoneNumber;

    /**
     * Leaves every field null.
     */
    public AuthTokenRequestPayload() {
    }

    /**
     * No constructor or setter assigns phoneNumber. Objects built here therefore return null from
     * getPhoneNumber.
     */
    public AuthTokenRequestPayload(String identifier, String name, String email) {
        this.identifier = identifier;
        this.name = name;
        this.email = email;
    }

    public final String getEmail() {
        return email;
    }

    public final String getIdentifier() {
        return identifier;
    }

    public final String getName() {
        return name;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }
}
