/*
 * An immutable value record of user attributes: nullable boxed fields for install, session,
 * purchase, advertising-id and custom values, plus the two lists pushes and tags. The constructor
 * stores the fields and routes the lists through a helper check. equals, hashCode and toString all
 * walk the same set of fields, and equals and hashCode also include the unknownFields bytes kept
 * by the ValueObject base.
 */
package app.data.io;

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import java.util.List;

public final class User extends ValueObject {
    /**
     * A single shared ValueSerializer instance for this class, created once when the class is
     * initialized.
     */
    public static final ValueSerializer SERIALIZER = new ValueSerializer();

    /**
     * Each scalar field uses a boxed type in which null means absent: equals treats two nulls as
     * equal, hashCode adds 0 for a null, and toString leaves a null out.
     */
    public final Long installed;
    public final String referrer;
    public final Integer fq7;
    public final Integer fq30;
    /**
     * pushes and tags come from DateHelper.checkNotNullList, and equals, hashCode and toString
     * call methods on them directly, with no null checks.
     */
    public final List pushes;
    public final Integer sessionTotalCount;
    public final Long sessionTotalDuration;
    public final Long sessionStartTime;
    public final Long sessionLastTime;
    public final Long sessionLastDuration;
    public final String purchaseCurrency;
    public final Integer purchaseTotalCount;
    public final Double purchaseTotalPrice;
    public final Long purchaseLastTime;
    public final Double purchaseLastPrice;
    public final String idfa;
    /**
     * idfaOptout and pushOptout are Boolean, so null, true and false are three distinct states,
     * and null equals only null.
     */
    public final Boolean idfaOptout;
    public final String userId;
    public final Integer userLevel;
    public final Integer friendCount;
    public final String uv1;
    public final String uv2;
    public final String uv3;
    public final String uv4;
    public final String uv5;
    public final List tags;
    public final Boolean pushOptout;

    /**
     * Parameter order differs from field order. sessionLastTime and sessionLastDuration come
     * before sessionStartTime, so callers must follow this signature's order, not the order of the
     * fields.
     */
    public User(Long installed, String referrer, Integer fq7, Integer fq30, FieldList pushes,
                Integer sessionTotalCount, Long sessionTotalDuration, Long sessionLastTime, Long sessionLastDuration, Long sessionStartTime,
                String purchaseCurrency, Integer purchaseTotalCount, Double purchaseTotalPrice, Long purchaseLastTime, Double purchaseLastPrice,
                String idfa, Boolean idfaOptout, String userId, Integer userLevel, Integer friendCount,
                String uv1, String uv2, String uv3, String uv4, String uv5,
                FieldList tags, Boolean pushOptout, ByteString unknownFields) {
        // unknownFields goes to the ValueObject base, and equals and hashCode read it back through
        // unknownFields().
        super(unknownFields);
        this.installed = installed;
        this.referrer = referrer;
        this.fq7 = fq7;
        this.fq30 = fq30;
        // Each FieldList argument is passed to DateHelper.checkNotNullList together with its field
        // name, and the helper's result, not the argument itself, is what gets stored.
        this.pushes = DateHelper.checkNotNullList("pushes", pushes);
        this.sessionTotalCount = sessionTotalCount;
        this.sessionTotalDuration = sessionTotalDuration;
        this.sessionLastTime = sessionLastTime;
        this.sessionStartTime = sessionStartTime;
        this.sessionLastDuration = sessionLastDuration;
        this.purchaseCurrency = purchaseCurrency;
        this.purchaseTotalCount = purchaseTotalCount;
        this.purchaseTotalPrice = purchaseTotalPrice;
        this.purchaseLastTime = purchaseLastTime;
        this.purchaseLastPrice = purchaseLastPrice;
        this.idfa = idfa;
        this.idfaOptout = idfaOptout;
        this.userId = userId;
        this.userLevel = userLevel;
        this.friendCount = friendCount;
        this.uv1 = uv1;
        this.uv2 = uv2;
        this.uv3 = uv3;
        this.uv4 = uv4;
        this.uv5 = uv5;
        this.tags = DateHelper.checkNotNullList("tags", tags);
        this.pushOptout = pushOptout;
    }

    /**
     * Two objects are equal only if both are User, their unknownFields match, every nullable field
     * matches through DateHelper.equalsNullable, and both lists are equal. The identity check
     * comes first.
     */
    @Override public final boolean equals(Object other) {
        if (other == this)
            return true;
        // instanceof rejects null and every other class, so equals(null) returns false without
        // reading any field.
        if (!(other instanceof User))
            return false;
        User that = (User) other;
        // unknownFields is compared first, so two records with the same known fields but different
        // extra bytes are not equal.
        return this.unknownFields().equals(that.unknownFields())
                && DateHelper.equalsNullable(this.installed, that.installed)
                && DateHelper.equalsNullable(this.referrer, that.referrer)
                && DateHelper.equalsNullable(this.fq7, that.fq7)
                && DateHelper.equalsNullable(this.fq30, that.fq30)
                && this.pushes.equals(that.pushes)
                && DateHelper.equalsNullable(this.sessionTotalCount, that.sessionTotalCount)
                && DateHelper.equalsNullable(this.sessionTotalDuration, that.sessionTotalDuration)
                && DateHelper.equalsNullable(this.sessionLastTime, that.sessionLastTime)
                && DateHelper.equalsNullable(this.sessionStartTime, that.sessionStartTime)
                && DateHelper.equalsNullable(this.sessionLastDuration, that.sessionLastDuration)
                && DateHelper.equalsNullable(this.purchaseCurrency, that.purchaseCurrency)
                && DateHelper.equalsNullable(this.purchaseTotalCount, that.purchaseTotalCount)
                && DateHelper.equalsNullable(this.purchaseTotalPrice, that.purchaseTotalPrice)
                && DateHelper.equalsNullable(this.purchaseLastTime, that.purchaseLastTime)
                && DateHelper.equalsNullable(this.purchaseLastPrice, that.purchaseLastPrice)
                && DateHelper.equalsNullable(this.idfa, that.idfa)
                && DateHelper.equalsNullable(this.idfaOptout, that.idfaOptout)
                && DateHelper.equalsNullable(this.userId, that.userId)
                && DateHelper.equalsNullable(this.userLevel, that.userLevel)
                && DateHelper.equalsNullable(this.friendCount, that.friendCount)
                && DateHelper.equalsNullable(this.uv1, that.uv1)
                && DateHelper.equalsNullable(this.uv2, that.uv2)
                && DateHelper.equalsNullable(this.uv3, that.uv3)
                && DateHelper.equalsNullable(this.uv4, that.uv4)
                && DateHelper.equalsNullable(this.uv5, that.uv5)
                && this.tags.equals(that.tags)
                && DateHelper.equalsNullable(this.pushOptout, that.pushOptout);
    }

    /**
     * The hash is computed once and stored in cachedHash. If the computed value happens to be 0,
     * it looks the same as "not yet computed", so it is recomputed on every call.
     */
    @Override public final int hashCode() {
        int result = cachedHash;
        if (result == 0) {
            // Each field is folded in as result * 37 + fieldHash, using 0 for null. For example,
            // if unknownFields hashes to 2 and installed is null, result becomes 74 before
            // referrer is added.
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.installed != null ? this.installed.hashCode() : 0);
            result = result * 37 + (this.referrer != null ? this.referrer.hashCode() : 0);
            result = result * 37 + (this.fq7 != null ? this.fq7.hashCode() : 0);
            result = result * 37 + (this.fq30 != null ? this.fq30.hashCode() : 0);
            // The lists are hashed without a null check, in the same way equals compares them
            // directly.
            result = result * 37 + this.pushes.hashCode();
            result = result * 37 + (this.sessionTotalCount != null ? this.sessionTotalCount.hashCode() : 0);
            result = result * 37 + (this.sessionTotalDuration != null ? this.sessionTotalDuration.hashCode() : 0);
            result = result * 37 + (this.sessionLastTime != null ? this.sessionLastTime.hashCode() : 0);
            result = result * 37 + (this.sessionStartTime != null ? this.sessionStartTime.hashCode() : 0);
            result = result * 37 + (this.sessionLastDuration != null ? this.sessionLastDuration.hashCode() : 0);
            result = result * 37 + (this.purchaseCurrency != null ? this.purchaseCurrency.hashCode() : 0);
            result = result * 37 + (this.purchaseTotalCount != null ? this.purchaseTotalCount.hashCode() : 0);
            result = result * 37 + (this.purchaseTotalPrice != null ? this.purchaseTotalPrice.hashCode() : 0);
            result = result * 37 + (this.purchaseLastTime != null ? this.purchaseLastTime.hashCode() : 0);
            result = result * 37 + (this.purchaseLastPrice != null ? this.purchaseLastPrice.hashCode() : 0);
            result = result * 37 + (this.idfa != null ? this.idfa.hashCode() : 0);
            result = result * 37 + (this.idfaOptout != null ? this.idfaOptout.hashCode() : 0);
            result = result * 37 + (this.userId != null ? this.userId.hashCode() : 0);
            result = result * 37 + (this.userLevel != null ? this.userLevel.hashCode() : 0);
            result = result * 37 + (this.friendCount != null ? this.friendCount.hashCode() : 0);
            result = result * 37 + (this.uv1 != null ? this.uv1.hashCode() : 0);
            result = result * 37 + (this.uv2 != null ? this.uv2.hashCode() : 0);
            result = result * 37 + (this.uv3 != null ? this.uv3.hashCode() : 0);
            result = result * 37 + (this.uv4 != null ? this.uv4.hashCode() : 0);
            result = result * 37 + (this.uv5 != null ? this.uv5.hashCode() : 0);
            result = result * 37 + this.tags.hashCode();
            result = result * 37 + (this.pushOptout != null ? this.pushOptout.hashCode() : 0);
            cachedHash = result;
        }
        return result;
    }

    /**
     * Each present field is appended as ", name=value", skipping null fields and empty lists. The
     * leading ", " is then swapped for "User{".
     */
    @Override public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.installed != null)
            builder.append(", installed=").append(this.installed);
        if (this.referrer != null)
            builder.append(", referrer=").append(this.referrer);
        if (this.fq7 != null)
            builder.append(", fq7=").append(this.fq7);
        if (this.fq30 != null)
            builder.append(", fq30=").append(this.fq30);
        if (!this.pushes.isEmpty())
            builder.append(", pushes=").append(this.pushes);
        if (this.sessionTotalCount != null)
            builder.append(", sessionTotalCount=").append(this.sessionTotalCount);
        if (this.sessionTotalDuration != null)
            builder.append(", sessionTotalDuration=").append(this.sessionTotalDuration);
        if (this.sessionStartTime != null)
            builder.append(", sessionStartTime=").append(this.sessionStartTime);
        if (this.sessionLastTime != null)
            builder.append(", sessionLastTime=").append(this.sessionLastTime);
        if (this.sessionLastDuration != null)
            builder.append(", sessionLastDuration=").append(this.sessionLastDuration);
        if (this.purchaseCurrency != null)
            builder.append(", purchaseCurrency=").append(this.purchaseCurrency);
        if (this.purchaseTotalCount != null)
            builder.append(", purchaseTotalCount=").append(this.purchaseTotalCount);
        if (this.purchaseTotalPrice != null)
            builder.append(", purchaseTotalPrice=").append(this.purchaseTotalPrice);
        if (this.purchaseLastTime != null)
            builder.append(", purchaseLastTime=").append(this.purchaseLastTime);
        if (this.purchaseLastPrice != null)
            builder.append(", purchaseLastPrice=").append(this.purchaseLastPrice);
        if (this.idfa != null)
            builder.append(", idfa=").append(this.idfa);
        if (this.idfaOptout != null)
            builder.append(", idfaOptout=").append(this.idfaOptout);
        if (this.userId != null)
            builder.append(", userId=").append(this.userId);
        if (this.userLevel != null)
            builder.append(", userLevel=").append(this.userLevel);
        if (this.friendCount != null)
            builder.append(", friendCount=").append(this.friendCount);
        if (this.uv1 != null)
            builder.append(", uv1=").append(this.uv1);
        if (this.uv2 != null)
            builder.append(", uv2=").append(this.uv2);
        if (this.uv3 != null)
            builder.append(", uv3=").append(this.uv3);
        if (this.uv4 != null)
            builder.append(", uv4=").append(this.uv4);
        if (this.uv5 != null)
            builder.append(", uv5=").append(this.uv5);
        if (!this.tags.isEmpty())
            builder.append(", tags=").append(this.tags);
        if (this.pushOptout != null)
            builder.append(", pushOptout=").append(this.pushOptout);
        // With only fq7=3 set, the builder holds ", fq7=3" and becomes "User{fq7=3}". With nothing
        // set, replace on the empty builder clamps its end to 0 and yields "User{}".
        return builder.replace(0, 2, "User{").append('}').toString();
    }
}
