package app.databinding2

/** The search screen's binding under the name the tab listener uses; the layout mapper makes SearchFragmentBinding. */
typealias FragmentSearchBinding = SearchFragmentBinding
