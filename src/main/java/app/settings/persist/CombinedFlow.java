/*
 * Collects an upstream flow for a downstream collector, with index choosing how items are handled.
 * Indexes 0 to 2 wrap the collector in a ProfileSettingCollector that also gets the SettingsStore,
 * the string argument and a mode number. Any other index merges upstream and source through
 * bb.c_2.a, so source must then also be an m1_2.
 */
package app.settings.persist;

import ab.m1_2;

import java.io.Serializable;

public final class CombinedFlow implements ab.f_2 {
	public final int index;
	public final ab.f_2 upstream;
	public final Object source;
	public final Serializable argument;

	@Override
	public final Object c(ab.g_2 collector, ca.c_2 completion) {
		int i = this.index;
		Object unit = y9.a0_2.a;
		Object arg = this.argument;
		Object src = this.source;
		ab.f_2 flow = this.upstream;
		switch (i) {
			case 0:
				Object collected = flow.c(new ProfileSettingCollector(collector, (SettingsStore)src, (String) arg, 0), completion);
				// A suspended marker from upstream is passed back so the caller suspends; any
				// other result means collection finished, so unit is returned.
				return collected == da.a_2.COROUTINE_SUSPENDED ? collected : unit;
			case 1:
				Object collected2 = flow.c(new ProfileSettingCollector(collector, (SettingsStore)src, (String) arg, 7), completion);
				return collected2 == da.a_2.COROUTINE_SUSPENDED ? collected2 : unit;
			case 2:
				Object collected3 = flow.c(new ProfileSettingCollector(collector, (SettingsStore)src, (String) arg, 17), completion);
				return collected3 == da.a_2.COROUTINE_SUSPENDED ? collected3 : unit;
			default:
				ab.f_2[] flows = {(m1_2) flow, (m1_2) src};
				Object combined = bb.c_2.a(collector, completion, new ab.d0_2((d.k) arg, null, 2), flows);
				return combined == da.a_2.COROUTINE_SUSPENDED ? combined : unit;
		}
	}

	public CombinedFlow(ab.f_2 upstream, Object source, Serializable argument, int i) {
		this.index = i;
		this.upstream = upstream;
		this.source = source;
		this.argument = argument;
	}
}
