/*
 * Stores one string value under a profile-specific key, where index picks the prefix: 0
 * focus_color_, 1 movie_quality_, and anything else series_quality_. The prefix joined to
 * profileId goes through n3.b_2.H to form the key. invoke makes a bound copy through create and
 * runs invokeSuspend on it, returning unit.
 */
package app.settings.persist;

public final class SaveQualityPreference extends ea.i_2 implements la.e_2 {
    public final int index;
    public final SettingsStore settings;
    public final String profileId;
    public final String value;
    /**
     * Set by create to the receiver; null on an instance built only by the constructor.
     */
    public Object editor;

    @Override
    public final ca.c_2 create(Object receiver, ca.c_2 completion) {
        switch (this.index) {
            case 0:
                SaveQualityPreference preference = new SaveQualityPreference(this.settings, this.profileId, this.value, completion, 0);
                preference.editor = receiver;
                return preference;
            case 1:
                SaveQualityPreference preference2 = new SaveQualityPreference(this.settings, this.profileId, this.value, completion, 1);
                preference2.editor = receiver;
                return preference2;
            default:
                // Any index outside 0 and 1 becomes 2 here, so index 5 yields a copy that writes
                // series_quality_.
                SaveQualityPreference preference3 = new SaveQualityPreference(this.settings, this.profileId, this.value, completion, 2);
                preference3.editor = receiver;
                return preference3;
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completionArg) {
        int i = this.index;
        p4.a_2 prefs = (p4.a_2) receiver;
        ca.c_2 completion = (ca.c_2) completionArg;
        switch (i) {
            case 0:
                SaveQualityPreference preference = (SaveQualityPreference) create(prefs, completion);
                y9.a0_2 unit = y9.a0_2.a;
                preference.invokeSuspend(unit);
                return unit;
            case 1:
                SaveQualityPreference preference2 = (SaveQualityPreference) create(prefs, completion);
                y9.a0_2 unit2 = y9.a0_2.a;
                preference2.invokeSuspend(unit2);
                return unit2;
            default:
                SaveQualityPreference preference3 = (SaveQualityPreference) create(prefs, completion);
                y9.a0_2 unit3 = y9.a0_2.a;
                preference3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.index;
        y9.a0_2 unit = y9.a0_2.a;
        String newValue = this.value;
        String profile = this.profileId;
        SettingsStore store = this.settings;
        switch (i) {
            case 0:
                p4.a_2 prefs = (p4.a_2) this.editor;
                w1.d_2.s(result);
                // Throws NullPointerException when settings is null, before anything is written;
                // the store is otherwise unused.
                store.getClass();
                // For profile 42 the key text is focus_color_42; a null profileId makes concat
                // throw before the write.
                prefs.f(n3.b_2.H("focus_color_".concat(profile)), newValue);
                return unit;
            case 1:
                p4.a_2 prefs2 = (p4.a_2) this.editor;
                w1.d_2.s(result);
                store.getClass();
                prefs2.f(n3.b_2.H("movie_quality_".concat(profile)), newValue);
                return unit;
            default:
                p4.a_2 prefs3 = (p4.a_2) this.editor;
                w1.d_2.s(result);
                store.getClass();
                prefs3.f(n3.b_2.H("series_quality_".concat(profile)), newValue);
                return unit;
        }
    }

    public SaveQualityPreference(SettingsStore store, String profile, String newValue, ca.c_2 completion, int i) {
        super(2, completion);
        this.index = i;
        this.settings = store;
        this.profileId = profile;
        this.value = newValue;
    }
}
