/*
 * Sets a and b on two PersonBean instances, calling add after each pair of assignments.
 */
package com.bratatro.wukong

fun main() {
    val bean = PersonBean()
    bean.a = 10
    bean.b = 20
    bean.add()
    val bean1 = PersonBean()
    bean1.a = 30
    bean1.b = 40
    bean1.add()
    println(Unit)

    // Reuses the first bean: each new pair of values is assigned before add is called again.
    bean.a = 11
    bean.b = 33
    bean.add()
    bean.a = 11
    bean.b = 40
    bean.add()
}
