package com.bratatro.wukong

/** Two numbers and their sum, printed by add(); MainTestApp's sample. */
class PersonBean {
    var a = 0
    var b = 0

    fun add() {
        println(a + b)
    }
}
