package androidx.compose.ui.focus

import d1.l_2.Active
import d1.l_2.ActiveParent
import d1.l_2.Captured
import d1.l_2.Inactive
import u1.a1_2
import u1.c0_2
import u1.o0_2
import u1.w0_2
import u1.z0_2

class FocusTargetModifierNode :
    a1.g_2.c_2(),
    z0_2,
    t1.h_2 {

    /**
     * The current focus state of this node.
     */
    @JvmField
    var B: d1.l_2 = Inactive

    /**
     * Active or Captured nodes call l(true) on the focus owner. ActiveParent and Inactive nodes
     * only schedule ancestor invalidations through j0(), and ActiveParent is also reset to
     * Inactive.
     */
    override fun T() {
        when (g0()) {
            Active, Captured -> {
                u1.i_2.i(this).focusOwner.l(true)
            }
            ActiveParent -> {
                j0()
                B = Inactive
            }
            Inactive -> {
                j0()
            }
        }
    }

    /**
     * Collects the properties of the matching ancestor nodes, stopping at the first ancestor
     * of kind 1024.
     */
    fun e0(): e_2 {
        val properties = f_2()
        val mask = w0_2.a(2048) or w0_2.a(1024)
        // Throws IllegalStateException when i().Q() is false, so the walk never starts from a node
        // where it fails.
        check(i().Q())
        var node: a1.g_2.c_2? = i().O()
        var layout: c0_2? = u1.i_2.h(this)
        // Walks up the ancestors whose kind matches the mask, one layout node at a time.
        while (layout != null) {
            if (layout.l0().l().H() and mask != 0) {
                while (node != null) {
                    if (node.M() and mask != 0) {
                        // The first matching node of kind 1024 ends the walk, so properties beyond
                        // the nearest such ancestor are never collected.
                        if (w0_2.a(1024) and node.M() != 0) {
                            return properties
                        }
                        check(node is d1.g_2)
                        node.n(properties)
                    }
                    node = node.O()
                }
            }
            layout = layout.o0()
            // After moving to the parent layout node, the walk restarts from o() of that node's
            // chain. It ends once o0() returns null.
            node = layout?.l0()?.o()
        }
        return properties
    }

    fun f0(): s1.c_2? = b(s1.d_2.a())

    fun g0(): d1.k_2 = B

    fun h0(): d1.l_2 = B

    /**
     * Clears focus when this node is focused but its properties no longer allow focus.
     */
    fun i0() {
        when (g0()) {
            Active, Captured -> {
                // Assigned inside the a1_2.a block. Reading it throws if the block did not run.
                lateinit var focusProperties: e_2
                a1_2.a(this) { focusProperties = e0() }
                if (!focusProperties.m()) {
                    u1.i_2.i(this).focusOwner.l(true)
                }
            }
            ActiveParent -> {}
            Inactive -> {}
        }
    }

    /**
     * Schedules an invalidation with the focus owner for every matching ancestor node that is
     * not of kind 1024.
     */
    fun j0() {
        val mask = w0_2.a(4096) or w0_2.a(1024)
        check(i().Q())
        var node: a1.g_2.c_2? = i().O()
        var layout: c0_2? = u1.i_2.h(this)
        while (layout != null) {
            if (layout.l0().l().H() and mask != 0) {
                while (node != null) {
                    // Unlike e0(), nodes of kind 1024 are skipped here but do not stop the walk.
                    if ((node.M() and mask) != 0 && (w0_2.a(1024) and node.M()) == 0) {
                        check(node is d1.b_2)
                        u1.i_2.i(this).focusOwner.c(node)
                    }
                    node = node.O()
                }
            }
            layout = layout.o0()
            node = layout?.l0()?.o()
        }
    }

    /** Sets the focus state of this node. */
    fun k0(state: d1.l_2) {
        B = state
    }

    override fun l() {
        // Comparing the state before and after i0() means d1.c_2.b is only called when i0()
        // changed the state.
        val previousFocusState = g0()
        i0()
        if (previousFocusState != g0()) d1.c_2.b(this)
    }

    object FocusTargetModifierElement : o0_2<FocusTargetModifierNode>() {

        /**
         * Returns the node unchanged, because the element carries no parameters to copy onto it.
         */
        override fun c(node: FocusTargetModifierNode): FocusTargetModifierNode {
            return node
        }

        /**
         * This is a singleton, so identity equality and a fixed hash make every use of it compare
         * equal.
         */
        override fun equals(other: Any?): Boolean = other === this

        override fun a(): FocusTargetModifierNode = FocusTargetModifierNode()

        override fun hashCode(): Int = 1739042953
    }
}
