/*
 * Holds an end user's id, identifier, name, email and phone, serialized under the annotated keys.
 * It chooses a display name from these fields with a fixed fallback.
 */
package co.lorbemex.android.clean.entity.enduser;

import co.lorbemex.android.commons.libs.uson.SerializedName;

public class EndUser {

    @SerializedName("id")
    private int id;

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phoneNumber;

    public EndUser() {
    }

    /**
     * Delegates with id 0, so users created without an id all share it.
     */
    public EndUser(String identifier, String name,
                   String email, String phoneNumber) {
        this(0, identifier, name, email, phoneNumber);
    }

    public EndUser(int id, String identifier, String name,
                   String email, String phoneNumber) {
        this.id = id;
        // The field constructors turn null identifier and email into "", whereas the no-argument
        // constructor leaves every field null, which is why getDisplayName checks both null and
        // empty.
        this.identifier = identifier == null ? "" : identifier;
        this.name = name;
        this.email = email == null ? "" : email;
        this.phoneNumber = phoneNumber;
    }

    /**
     * An empty identifier wins over everything: a user with name "Ana" but no identifier still
     * shows "Customer". Otherwise name, then email, then "Customer" is used.
     */
    public final String getDisplayName() {
        if (identifier == null || identifier.length() == 0) {
            return "Customer";
        } else if (name != null && name.length() > 0) {
            return name;
        } else if (email != null && email.length() > 0) {
            return email;
        }
        return "Customer";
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
