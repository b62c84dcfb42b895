/*
 * Exposes FragmentListZoneBinding.inflate as a three-argument function object. Its invoke passes
 * the inflater, the optional parent and the attach flag through unchanged, so code that takes a
 * (LayoutInflater, ViewGroup?, Boolean) function can build the list-zone binding without a lambda.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.zone.itemzone

import android.view.LayoutInflater
import android.view.ViewGroup

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

import vcc.mobilenewsreader.mutilappnews.databinding.FragmentListZoneBinding

internal object FragmentListZoneInflater : FunctionReferenceImpl(
    3,
    FragmentListZoneBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lvcc/mobilenewsreader/mutilappnews/databinding/FragmentListZoneBinding;",
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentListZoneBinding {
        return FragmentListZoneBinding.inflate(p1, p2, p3)
    }
}
