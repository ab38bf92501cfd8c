package t.z

/** The own helper under the name the detail view model calls it by. */
typealias t = t_2
