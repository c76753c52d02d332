/*
 * Builds each key from a fixed prefix plus the profile id, so every profile has its own four
 * filters; profile p uses rating_filter_first_p.
 */
package prefkeys

import n3.b_2

/** The four per-profile rating filter keys (Integer values). */
object RatingFilterKeys {
    @JvmStatic fun firstFilterKey(profileId: String) = b_2.H("rating_filter_first_$profileId")
    @JvmStatic fun secondFilterKey(profileId: String) = b_2.H("rating_filter_second_$profileId")
    @JvmStatic fun thirdFilterKey(profileId: String) = b_2.H("rating_filter_third_$profileId")
    @JvmStatic fun fourthFilterKey(profileId: String) = b_2.H("rating_filter_fourth_$profileId")
}
