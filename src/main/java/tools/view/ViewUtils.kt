package tools.view

/** The own view helper under the name the detail pager imports. */
typealias ViewUtils = t.z.t_2
