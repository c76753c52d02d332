/*
 * Writes one boolean toggle into a preferences editor, or clears a held state, as a two-argument
 * block. invoke builds a fresh copy with create, which binds the receiver to the copy's editor
 * field, then runs invokeSuspend on that copy and returns unit. Indexes 0 to 6 each write enabled
 * under one SettingsStore toggle key; index 7 ignores the receiver and works on the state it was
 * built with.
 */
package app.settings.persist;

import app.observer.d1_2;

public final class SaveEnabledPreference extends ea.i_2 implements la.e_2 {
    /**
     * Selects the branch in all three methods: 0 to 6 each pick a toggle key, while 7 is set only
     * by the state constructor.
     */
    public final int index;
    /**
     * Not final because create assigns it after construction; it holds the p4.a_2 editor for
     * indexes 0 to 6 and the d1_2 state for index 7, and each branch casts it back to that type.
     */
    public Object editor;
    /**
     * Value written by indexes 0 to 6; index 7 carries it but never reads it.
     */
    public final boolean enabled;
   
    @Override
    public final ca.c_2 create(Object receiver, ca.c_2 completion) {
        switch (this.index) {
            case 0:
                SaveEnabledPreference preference = new SaveEnabledPreference(this.enabled, completion, 0);
                preference.editor = receiver;
                return preference;
            case 1:
                SaveEnabledPreference preference2 = new SaveEnabledPreference(this.enabled, completion, 1);
                preference2.editor = receiver;
                return preference2;
            case 2:
                SaveEnabledPreference preference3 = new SaveEnabledPreference(this.enabled, completion, 2);
                preference3.editor = receiver;
                return preference3;
            case 3:
                SaveEnabledPreference preference4 = new SaveEnabledPreference(this.enabled, completion, 3);
                preference4.editor = receiver;
                return preference4;
            case 4:
                SaveEnabledPreference preference5 = new SaveEnabledPreference(this.enabled, completion, 4);
                preference5.editor = receiver;
                return preference5;
            case 5:
                SaveEnabledPreference preference6 = new SaveEnabledPreference(this.enabled, completion, 5);
                preference6.editor = receiver;
                return preference6;
            case 6:
                SaveEnabledPreference preference7 = new SaveEnabledPreference(this.enabled, completion, 6);
                preference7.editor = receiver;
                return preference7;
            default:
                // The state copy keeps this instance's editor rather than the receiver, so the
                // receiver given for index 7 is dropped; any index outside 0 to 6 arriving here
                // also becomes index 7.
                return new SaveEnabledPreference((d1_2) this.editor, this.enabled,completion);
        }
    }
    

	@Override
    public final Object invoke(Object receiver, Object completionArg) {
        switch (this.index) {
            case 0:
                SaveEnabledPreference preference = (SaveEnabledPreference) create((p4.a_2) receiver, (ca.c_2) completionArg);
                y9.a0_2 unit = y9.a0_2.a;
                preference.invokeSuspend(unit);
                return unit;
            case 1:
                SaveEnabledPreference preference2 = (SaveEnabledPreference) create((p4.a_2) receiver, (ca.c_2) completionArg);
                y9.a0_2 unit2 = y9.a0_2.a;
                preference2.invokeSuspend(unit2);
                return unit2;
            case 2:
                SaveEnabledPreference preference3 = (SaveEnabledPreference) create((p4.a_2) receiver, (ca.c_2) completionArg);
                y9.a0_2 unit3 = y9.a0_2.a;
                preference3.invokeSuspend(unit3);
                return unit3;
            case 3:
                SaveEnabledPreference preference4 = (SaveEnabledPreference) create((p4.a_2) receiver, (ca.c_2) completionArg);
                y9.a0_2 unit4 = y9.a0_2.a;
                preference4.invokeSuspend(unit4);
                return unit4;
            case 4:
                SaveEnabledPreference preference5 = (SaveEnabledPreference) create((p4.a_2) receiver, (ca.c_2) completionArg);
                y9.a0_2 unit5 = y9.a0_2.a;
                preference5.invokeSuspend(unit5);
                return unit5;
            case 5:
                SaveEnabledPreference preference6 = (SaveEnabledPreference) create((p4.a_2) receiver, (ca.c_2) completionArg);
                y9.a0_2 unit6 = y9.a0_2.a;
                preference6.invokeSuspend(unit6);
                return unit6;
            case 6:
                SaveEnabledPreference preference7 = (SaveEnabledPreference) create((p4.a_2) receiver, (ca.c_2) completionArg);
                y9.a0_2 unit7 = y9.a0_2.a;
                preference7.invokeSuspend(unit7);
                return unit7;
            default:
                // For index 7 the receiver must still cast to xa.y_2 even though create does not
                // keep it.
                SaveEnabledPreference preference8 = (SaveEnabledPreference) create((xa.y_2) receiver, (ca.c_2) completionArg);
                y9.a0_2 unit8 = y9.a0_2.a;
                preference8.invokeSuspend(unit8);
                return unit8;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.index;
        boolean isEnabled = this.enabled;
        y9.a0_2 unit = y9.a0_2.a;
        switch (i) {
            case 0:
                p4.a_2 prefs = (p4.a_2) this.editor;
                w1.d_2.s(result);
                // For example, with enabled true, index 0 stores true under FIRST_TOGGLE_KEY; the
                // other six write cases differ only in the key.
                prefs.e(SettingsStore.FIRST_TOGGLE_KEY, isEnabled);
                return unit;
            case 1:
                p4.a_2 prefs2 = (p4.a_2) this.editor;
                w1.d_2.s(result);
                prefs2.e(SettingsStore.SECOND_TOGGLE_KEY, isEnabled);
                return unit;
            case 2:
                p4.a_2 prefs3 = (p4.a_2) this.editor;
                w1.d_2.s(result);
                prefs3.e(SettingsStore.THIRD_TOGGLE_KEY, isEnabled);
                return unit;
            case 3:
                p4.a_2 prefs4 = (p4.a_2) this.editor;
                w1.d_2.s(result);
                prefs4.e(SettingsStore.FOURTH_TOGGLE_KEY, isEnabled);
                return unit;
            case 4:
                p4.a_2 prefs5 = (p4.a_2) this.editor;
                w1.d_2.s(result);
                prefs5.e(SettingsStore.FIFTH_TOGGLE_KEY, isEnabled);
                return unit;
            case 5:
                p4.a_2 prefs6 = (p4.a_2) this.editor;
                w1.d_2.s(result);
                prefs6.e(SettingsStore.SIXTH_TOGGLE_KEY, isEnabled);
                return unit;
            case 6:
                p4.a_2 prefs7 = (p4.a_2) this.editor;
                w1.d_2.s(result);
                prefs7.e(SettingsStore.SEVENTH_TOGGLE_KEY, isEnabled);
                return unit;
            default:
                // Clears the held state if it is set
                d1_2 state = (d1_2) this.editor;
                w1.d_2.s(result);
                // The value is read only to test for null, so an already empty state is not
                // written again.
                z.o_2 current = (z.o_2) state.getValue();
                if (current != null) {
                    state.setValue(null);
                }
                return unit;
        }
    }
    /**
     * Used for indexes 0 to 6; editor stays null until create binds a receiver, so invokeSuspend
     * must run on a created copy or it fails at the first write.
     */
    public SaveEnabledPreference(
        boolean isEnabled, ca.c_2 completion, int i) {
        super(2, completion);
        this.index = i;
        this.enabled = isEnabled;
    }
	
	
    /**
     * Fixes index at 7 and binds the state at once, so this instance can run invokeSuspend without
     * going through create.
     */
    public SaveEnabledPreference(d1_2 state,boolean isEnabled, ca.c_2 completion) {
        super(2, completion);
    	this.index = 7;
    	this.editor = state;
        this.enabled = isEnabled;
    }
}
