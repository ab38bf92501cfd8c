package dialog

/** The loader's config under the name the Kotlin screens import it by. */
typealias DialogConfig = ProgressDialogFragment.DialogConfig
