/*
 * Predicate object that accepts a category only when its id equals one fixed numeric value.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.menu

import vcc.mobilenewsreader.mutilappnews.model.menu.Category

internal object CategoryIdFilter : (Category) -> Boolean {
    override fun invoke(it: Category): Boolean {
        return it.id == 1961639
    }
}
