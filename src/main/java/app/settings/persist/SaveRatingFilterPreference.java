/*
 * Saves or removes one integer rating filter for a profile, with index choosing which of four
 * RatingFilterKeys builders makes the key: 0 first, 1 second, 2 third, anything else fourth.
 * invoke casts the receiver to a p4.a_2 editor, gets a bound copy from create and runs
 * invokeSuspend on it. That copy calls d to drop the key when value is null and f to store it
 * otherwise.
 */
package app.settings.persist;

import prefkeys.RatingFilterKeys;

public final class SaveRatingFilterPreference extends ea.i_2 implements la.e_2 {
    public final int index;
    public final Integer value;
    public final String profileId;
    /**
     * Bound by create; each branch casts it to p4.a_2, so invokeSuspend on an instance that create
     * did not produce fails on the null editor.
     */
    public Object editor;

    @Override
    public final ca.c_2 create(Object receiver, ca.c_2 completion) {
        switch (this.index) {
            case 0:
                SaveRatingFilterPreference preference = new SaveRatingFilterPreference(this.value, this.profileId, completion, 0);
                preference.editor = receiver;
                return preference;
            case 1:
                SaveRatingFilterPreference preference2 = new SaveRatingFilterPreference(this.value, this.profileId, completion, 1);
                preference2.editor = receiver;
                return preference2;
            case 2:
                SaveRatingFilterPreference preference3 = new SaveRatingFilterPreference(this.value, this.profileId, completion, 2);
                preference3.editor = receiver;
                return preference3;
            default:
                // Indexes above 2 or below 0 all become 3 in the copy, so they act on the fourth
                // key.
                SaveRatingFilterPreference preference4 = new SaveRatingFilterPreference(this.value, this.profileId, completion, 3);
                preference4.editor = receiver;
                return preference4;
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completionArg) {
        int i = this.index;
        p4.a_2 prefs = (p4.a_2) receiver;
        ca.c_2 completion = (ca.c_2) completionArg;
        switch (i) {
            case 0:
                SaveRatingFilterPreference preference = (SaveRatingFilterPreference) create(prefs, completion);
                y9.a0_2 unit = y9.a0_2.a;
                preference.invokeSuspend(unit);
                return unit;
            case 1:
                SaveRatingFilterPreference preference2 = (SaveRatingFilterPreference) create(prefs, completion);
                y9.a0_2 unit2 = y9.a0_2.a;
                preference2.invokeSuspend(unit2);
                return unit2;
            case 2:
                SaveRatingFilterPreference preference3 = (SaveRatingFilterPreference) create(prefs, completion);
                y9.a0_2 unit3 = y9.a0_2.a;
                preference3.invokeSuspend(unit3);
                return unit3;
            default:
                SaveRatingFilterPreference preference4 = (SaveRatingFilterPreference) create(prefs, completion);
                y9.a0_2 unit4 = y9.a0_2.a;
                preference4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.index;
        y9.a0_2 unit = y9.a0_2.a;
        Integer newValue = this.value;
        String profile = this.profileId;
        switch (i) {
            case 0:
                p4.a_2 prefs = (p4.a_2) this.editor;
                // Runs before the editor is touched, so a throw there leaves the key unchanged.
                w1.d_2.s(result);
                // A null value clears the stored key
                if (newValue == null) {
                    prefs.d(RatingFilterKeys.firstFilterKey(profile));
                } else {
                    // For example, value 4 with index 0 stores 4 under the key firstFilterKey
                    // builds from profile; the other branches differ only in the builder.
                    prefs.f(RatingFilterKeys.firstFilterKey(profile), newValue);
                }
                return unit;
            case 1:
                p4.a_2 prefs2 = (p4.a_2) this.editor;
                w1.d_2.s(result);
                if (newValue == null) {
                    prefs2.d(RatingFilterKeys.secondFilterKey(profile));
                } else {
                    prefs2.f(RatingFilterKeys.secondFilterKey(profile), newValue);
                }
                return unit;
            case 2:
                p4.a_2 prefs3 = (p4.a_2) this.editor;
                w1.d_2.s(result);
                if (newValue == null) {
                    prefs3.d(RatingFilterKeys.thirdFilterKey(profile));
                } else {
                    prefs3.f(RatingFilterKeys.thirdFilterKey(profile), newValue);
                }
                return unit;
            default:
                p4.a_2 prefs4 = (p4.a_2) this.editor;
                w1.d_2.s(result);
                if (newValue == null) {
                    prefs4.d(RatingFilterKeys.fourthFilterKey(profile));
                } else {
                    prefs4.f(RatingFilterKeys.fourthFilterKey(profile), newValue);
                }
                return unit;
        }
    }

    /**
     * Index is kept as given; create maps it into 0 to 3 only when copying.
     */
    public SaveRatingFilterPreference(Integer newValue, String profile, ca.c_2 completion, int i) {
        super(2, completion);
        this.index = i;
        this.value = newValue;
        this.profileId = profile;
    }
}
