/*
 * Maps a grade from 1 to 5 to a Chinese rating label, worst to best, and gives an empty string for
 * any other value.
 */
package com.belmevio.appointment.ui.helper

object CommonResContent {

    /**
     * 等级
     */
    fun starTractionContent(grade: Int): String {
        // For example, grade 4 gives "满意", while 0, 6 or a negative grade falls to the else branch
        // and returns "".
        return when (grade) {
            1 -> {
                "非常差"
            }
            2 -> {
                "差"
            }
            3 -> {
                "一般"
            }
            4 -> {
                "满意"
            }
            5 -> {
                "非常满意"
            }
            else -> {
                ""
            }
        }
    }
}
