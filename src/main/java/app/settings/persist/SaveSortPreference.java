/*
 * Writes one string preference chosen by index into a p4.a_2 editor, under a key made from a fixed
 * prefix and profileId passed through n3.b_2.H. invoke builds a copy bound to the receiver through
 * create and runs invokeSuspend on it, returning unit. Every branch stores the same sortValue
 * string; only the key prefix differs.
 */
package app.settings.persist;

/**
 * Persists sort, order, genre, filter and rating preferences.
 * Each key is suffixed with the profile id.
 */
public final class SaveSortPreference extends ea.i_2 implements la.e_2 {
    /**
     * Ranges over 0 to 8 in invokeSuspend; any other value is mapped to 8 when create copies the
     * instance.
     */
    public final int index;
    public final String profileId;
    /**
     * Stored as a string under all nine keys, the order and rating ones included.
     */
    public final String sortValue;
    /**
     * Holds the receiver bound by create; stays null on an instance made only by the constructor,
     * and invokeSuspend would then fail on its first write.
     */
    public Object editor;

    @Override
    public final ca.c_2 create(Object receiver, ca.c_2 completion) {
        switch (this.index) {
            case 0:
                SaveSortPreference preference = new SaveSortPreference(this.profileId, 0, this.sortValue, completion);
                preference.editor = receiver;
                return preference;
            case 1:
                SaveSortPreference preference2 = new SaveSortPreference(this.profileId, 1, this.sortValue, completion);
                preference2.editor = receiver;
                return preference2;
            case 2:
                SaveSortPreference preference3 = new SaveSortPreference(this.profileId, 2, this.sortValue, completion);
                preference3.editor = receiver;
                return preference3;
            case 3:
                SaveSortPreference preference4 = new SaveSortPreference(this.profileId, 3, this.sortValue, completion);
                preference4.editor = receiver;
                return preference4;
            case 4:
                SaveSortPreference preference5 = new SaveSortPreference(this.profileId, 4, this.sortValue, completion);
                preference5.editor = receiver;
                return preference5;
            case 5:
                SaveSortPreference preference6 = new SaveSortPreference(this.profileId, 5, this.sortValue, completion);
                preference6.editor = receiver;
                return preference6;
            case 6:
                SaveSortPreference preference7 = new SaveSortPreference(this.profileId, 6, this.sortValue, completion);
                preference7.editor = receiver;
                return preference7;
            case 7:
                SaveSortPreference preference8 = new SaveSortPreference(this.profileId, 7, this.sortValue, completion);
                preference8.editor = receiver;
                return preference8;
            default:
                // Example: index 12 reaches this branch and yields a copy with index 8, which
                // writes under last_series_rating_.
                SaveSortPreference preference9 = new SaveSortPreference(this.profileId, 8, this.sortValue, completion);
                preference9.editor = receiver;
                return preference9;
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completionArg) {
        int i = this.index;
        p4.a_2 prefs = (p4.a_2) receiver;
        ca.c_2 completion = (ca.c_2) completionArg;
        switch (i) {
            case 0:
                SaveSortPreference preference = (SaveSortPreference) create(prefs, completion);
                y9.a0_2 unit = y9.a0_2.a;
                preference.invokeSuspend(unit);
                return unit;
            case 1:
                SaveSortPreference preference2 = (SaveSortPreference) create(prefs, completion);
                y9.a0_2 unit2 = y9.a0_2.a;
                preference2.invokeSuspend(unit2);
                return unit2;
            case 2:
                SaveSortPreference preference3 = (SaveSortPreference) create(prefs, completion);
                y9.a0_2 unit3 = y9.a0_2.a;
                preference3.invokeSuspend(unit3);
                return unit3;
            case 3:
                SaveSortPreference preference4 = (SaveSortPreference) create(prefs, completion);
                y9.a0_2 unit4 = y9.a0_2.a;
                preference4.invokeSuspend(unit4);
                return unit4;
            case 4:
                SaveSortPreference preference5 = (SaveSortPreference) create(prefs, completion);
                y9.a0_2 unit5 = y9.a0_2.a;
                preference5.invokeSuspend(unit5);
                return unit5;
            case 5:
                SaveSortPreference preference6 = (SaveSortPreference) create(prefs, completion);
                y9.a0_2 unit6 = y9.a0_2.a;
                preference6.invokeSuspend(unit6);
                return unit6;
            case 6:
                SaveSortPreference preference7 = (SaveSortPreference) create(prefs, completion);
                y9.a0_2 unit7 = y9.a0_2.a;
                preference7.invokeSuspend(unit7);
                return unit7;
            case 7:
                SaveSortPreference preference8 = (SaveSortPreference) create(prefs, completion);
                y9.a0_2 unit8 = y9.a0_2.a;
                preference8.invokeSuspend(unit8);
                return unit8;
            default:
                SaveSortPreference preference9 = (SaveSortPreference) create(prefs, completion);
                y9.a0_2 unit9 = y9.a0_2.a;
                preference9.invokeSuspend(unit9);
                return unit9;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.index;
        y9.a0_2 unit = y9.a0_2.a;
        String value = this.sortValue;
        String profile = this.profileId;
        // Prefix by index: 0 last_fav_sort_, 1 last_genre_, 2 last_genre_filter_, 3
        // last_genre_rating_, 4 movie_order_, 5 last_series_filter_, 6 last_series_genre_, 7
        // series_order_, and 8 or any other value last_series_rating_.
        switch (i) {
            case 0:
                p4.a_2 prefs = (p4.a_2) this.editor;
                // Called before the write in every branch, so if it throws the editor is left
                // unchanged.
                w1.d_2.s(result);
                // For profile 7 and value A-Z, this stores A-Z under the key built from
                // last_fav_sort_7.
                prefs.f(n3.b_2.H("last_fav_sort_".concat(profile)), value);
                return unit;
            case 1:
                p4.a_2 prefs2 = (p4.a_2) this.editor;
                w1.d_2.s(result);
                prefs2.f(n3.b_2.H("last_genre_".concat(profile)), value);
                return unit;
            case 2:
                p4.a_2 prefs3 = (p4.a_2) this.editor;
                w1.d_2.s(result);
                prefs3.f(n3.b_2.H("last_genre_filter_".concat(profile)), value);
                return unit;
            case 3:
                p4.a_2 prefs4 = (p4.a_2) this.editor;
                w1.d_2.s(result);
                prefs4.f(n3.b_2.H("last_genre_rating_".concat(profile)), value);
                return unit;
            case 4:
                p4.a_2 prefs5 = (p4.a_2) this.editor;
                w1.d_2.s(result);
                prefs5.f(n3.b_2.H("movie_order_".concat(profile)), value);
                return unit;
            case 5:
                p4.a_2 prefs6 = (p4.a_2) this.editor;
                w1.d_2.s(result);
                prefs6.f(n3.b_2.H("last_series_filter_".concat(profile)), value);
                return unit;
            case 6:
                p4.a_2 prefs7 = (p4.a_2) this.editor;
                w1.d_2.s(result);
                prefs7.f(n3.b_2.H("last_series_genre_".concat(profile)), value);
                return unit;
            case 7:
                p4.a_2 prefs8 = (p4.a_2) this.editor;
                w1.d_2.s(result);
                prefs8.f(n3.b_2.H("series_order_".concat(profile)), value);
                return unit;
            default:
                p4.a_2 prefs9 = (p4.a_2) this.editor;
                w1.d_2.s(result);
                prefs9.f(n3.b_2.H("last_series_rating_".concat(profile)), value);
                return unit;
        }
    }

    /**
     * The index comes second here rather than last as in the other save classes of this package,
     * so arguments go in as profile, index, value, completion.
     */
    public SaveSortPreference(String profile, int i, String value, ca.c_2 completion) {
        super(2, completion);
        this.index = i;
        this.profileId = profile;
        this.sortValue = value;
    }
}
