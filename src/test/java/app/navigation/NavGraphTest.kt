/*
 * Inflates the app's main navigation graph through a NavController whose fragment and dialog
 * navigators only return the destination, so navigating moves the back stack without building any
 * screen. One test walks the sign-in path. The other finds every Directions factory on the test
 * classpath, calls it with sampled arguments, resolves its action in the graph and feeds the
 * resulting bundle to each Args class that the target screen's class file names. The helpers
 * sample and fromBundle do the reflection, and sample falls back to creating instances without
 * running a constructor.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.navigation4.AuthNavGraphDirections
import com.fentero.patient.ui.login.LoginFragmentArgs
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.math.BigDecimal

/**
 * The nav host's graph (res/xml/main_nav_graph.xml), inflated by the library's NavInflater: every action that the
 * Directions classes build resolves, from where it stands, to a destination whose Args read what the action puts.
 */
@RunWith(RobolectricTestRunner::class)
class NavGraphTest {

    /** Keeps the back stack only, as the fragment navigators do, without creating the screens. */
    private abstract class StackNavigator<D : NavDestination> : Navigator<D>() {
        /**
         * Returning the destination tells NavController that the navigation happened, so it pushes
         * a back-stack entry; returning null would mean the stack did not change.
         */
        override fun navigate(destination: D, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
    }

    /**
     * The name must match the graph XML's fragment tag, so that the inflater builds fragment
     * destinations with this navigator.
     */
    @Navigator.Name("fragment")
    private class Screens : StackNavigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    /**
     * Registered under dialog, so that dialog entries inflate as
     * DialogFragmentNavigator.Destination, whose className the argument check reads.
     */
    @Navigator.Name("dialog")
    private class Dialogs : StackNavigator<DialogFragmentNavigator.Destination>() {
        override fun createDestination() = DialogFragmentNavigator.Destination(this)
    }

    /**
     * Both navigators are added before setGraph, because inflating looks up a navigator for each
     * tag in the XML; setGraph also moves to the start destination.
     */
    private val navController = NavController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(Screens())
        navigatorProvider.addNavigator(Dialogs())
        setGraph(R.xml.main_nav_graph)
    }

    /** The routes whose screens stand nowhere in the build (see the notes): no destination, so no action. */
    private val leftOut = setOf(
        "toAccountOverview", "toAutoRefillSettings", "toBilling", "toOrderHistory", "toProfileSettings",
        "toRegistrationBlankStep", "toRegistrationIntroAlt", "toRegistrationIntroConfirm", "toRegistrationIntroOther",
        "toRegistrationIntroWithId", "toRegistrationOhiIntro",
    )

    @Test
    fun theLauncherOpensOnboardingAndSignInAndSignInOpensHome() {
        assertEquals(R.id.launcherFragment, navController.currentDestination!!.id)

        navController.navigate(AuthNavGraphDirections.toOnboarding())
        assertEquals("com.fentero.patient.ui.launch.OnBoardingFragment", (navController.currentDestination as FragmentNavigator.Destination).className)

        navController.navigate(AuthNavGraphDirections.toLogin(isSessionTimedOut = true))
        assertEquals(R.id.loginFragment, navController.currentDestination!!.id)
        // Reading the flag back through LoginFragmentArgs checks both the key and the type that
        // the action wrote.
        assertTrue(LoginFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).isSessionTimedOut)

        // Navigator2.navigateToMainGraph: home replaces everything below it.
        navController.navigate(ScreenDirections.home(), NavOptions.Builder().setPopUpTo(R.id.main_nav_graph, true).build())
        // Popping up to the graph itself, inclusive, empties the stack before home is pushed,
        // which is why no previous entry remains.
        assertEquals(R.id.homeFragment, navController.currentDestination!!.id)
        assertNull(navController.previousBackStackEntry)
    }

    @Test
    fun everyDirectionsActionReachesADestinationThatReadsItsArguments() {
        // Climbs from app/navigation/ScreenDirections.class through navigation and app to the
        // classpath root that holds the whole package tree.
        val classes = File(javaClass.classLoader!!.getResource("app/navigation/ScreenDirections.class")!!.toURI()).parentFile.parentFile.parentFile
        // Nested classes, whose names contain $, are skipped; each remaining path becomes a
        // slash-separated name such as app/navigation/ScreenDirections.
        val files = classes.walk().filter { it.isFile && !it.name.contains('$') }.map { it.relativeTo(classes).path.removeSuffix(".class") }.toList()
        // Classes are loaded without being initialized, so no static code runs, and only those
        // that implement NavArgs are kept.
        val argsClasses = files.filter { it.endsWith("Args") }
            .filter { NavArgs::class.java.isAssignableFrom(Class.forName(it.replace('/', '.'), false, javaClass.classLoader)) }
        // Starts with the root graph, then adds the children of every graph in the current level,
        // and stops at the first level that is empty. Flattened, the list holds the root first,
        // then each deeper level in turn.
        val owners = generateSequence(listOf<NavDestination>(navController.graph)) { level ->
            level.filterIsInstance<NavGraph>().flatMap { it.toList() }.ifEmpty { null }
        }.flatten().toList()
        var checked = 0
        // Only classes with these three suffixes are searched for factories.
        for (name in files.filter { it.endsWith("Directions") || it.endsWith("Directions2") || it.endsWith("Navigation") }) {
            val type = Class.forName(name.replace('/', '.'), false, javaClass.classLoader)
            // The companion is the static field whose type is declared inside this class; a class
            // without one is skipped.
            val companion = type.declaredFields.firstOrNull { Modifier.isStatic(it.modifiers) && it.type.declaringClass == type }
                ?: continue
            // Names containing $ are left out, so only the plain public factories that return
            // NavDirections are called.
            for (factory in companion.type.declaredMethods.filter { NavDirections::class.java.isAssignableFrom(it.returnType) && Modifier.isPublic(it.modifiers) && !it.name.contains('$') }) {
                // Each parameter gets a value from sample, so factories that take model types run
                // too.
                val directions = factory.invoke(companion.get(null), *factory.parameterTypes.map(::sample).toTypedArray()) as NavDirections
                // The action's resource entry name is the form that leftOut uses.
                val action = RuntimeEnvironment.getApplication().resources.getResourceEntryName(directions.actionId)
                if (action in leftOut) continue
                // owners starts at the root graph, so an action declared on a graph is found
                // before one with the same id on a destination.
                val owner = owners.firstOrNull { it.getAction(directions.actionId) != null }
                assertNotNull("$name.${factory.name}: no destination or graph holds $action", owner)
                val destinationId = owner!!.getAction(directions.actionId)!!.destinationId
                val destination = (owner as? NavGraph ?: owner.parent!!).findNode(destinationId)
                assertNotNull("$name.${factory.name}: $action leads nowhere reachable", destination)
                // The destination's declared defaults fill any keys the action left out, as a real
                // navigation would; a null result becomes an empty bundle.
                val arguments = destination!!.addInDefaultArgs(directions.arguments) ?: Bundle()
                val screen = (destination as? FragmentNavigator.Destination)?.className ?: (destination as? DialogFragmentNavigator.Destination)?.className
                // Latin-1 maps every byte to one char, so searching the text for an Args class's
                // slash-separated name tells whether the screen's class refers to it.
                val bytes = screen?.let { javaClass.classLoader!!.getResourceAsStream(it.replace('.', '/') + ".class")!!.readBytes().toString(Charsets.ISO_8859_1) }
                // When the destination has no class name, bytes is null and no Args class is
                // checked.
                for (args in argsClasses.filter { bytes != null && bytes.contains(it) }) {
                    try {
                        // Each Args class reads its own copy of the bundle.
                        fromBundle(Class.forName(args.replace('/', '.')), Bundle(arguments))
                    } catch (e: InvocationTargetException) {
                        // Method.invoke wraps the exception that fromBundle throws, so the cause
                        // is the part that names the missing or mistyped key.
                        throw AssertionError("$name.${factory.name}: $action leads to $screen, whose $args refuses it: ${e.cause}")
                    }
                }
                checked++
            }
        }
        // The floor catches a scan that found too few classes, for example when the classpath root
        // resolves to the wrong directory.
        assertTrue("only $checked factories checked", checked > 200)
    }

    /** XArgs.fromBundle, static or on the companion; it throws where a key is missing or of another type. */
    private fun fromBundle(args: Class<*>, bundle: Bundle) {
        // The static fromBundle is used when present; otherwise the method is called on the
        // companion instance, which must then exist.
        val companion = args.declaredFields.firstOrNull { Modifier.isStatic(it.modifiers) && it.type.declaringClass == args }
        val static = args.methods.firstOrNull { it.name == "fromBundle" && Modifier.isStatic(it.modifiers) }
        if (static != null) static.invoke(null, bundle) else companion!!.type.getMethod("fromBundle", Bundle::class.java).invoke(companion.get(null), bundle)
    }

    /** A simple value of each parameter type: screens' models are made without running a constructor. */
    private fun sample(type: Class<*>): Any? = when {
        // Primitive and boxed forms are matched separately, because reflection reports int and
        // Integer as different classes.
        type == Boolean::class.javaPrimitiveType || type == java.lang.Boolean::class.java -> false
        type == Int::class.javaPrimitiveType || type == Integer::class.java -> 1
        type == String::class.java -> "x"
        type == BigDecimal::class.java -> BigDecimal.ONE
        // Enums take their first constant, and arrays are created empty.
        type.isEnum -> type.enumConstants.first()
        type.isArray -> java.lang.reflect.Array.newInstance(type.componentType, 0)
        // For an abstract type, its permitted subclasses and then its nested classes are searched
        // for one that extends it, and that one is sampled in turn; if none is found the result is
        // null. Kotlin objects give their INSTANCE.
        Modifier.isAbstract(type.modifiers) ->
            ((type.permittedSubclasses ?: emptyArray()) + type.declaredClasses).firstOrNull { type.isAssignableFrom(it) }?.let(::sample)
        else -> type.fields.firstOrNull { it.name == "INSTANCE" }?.get(null) ?: allocate.invoke(unsafe, type)
    }

    /**
     * Unsafe.allocateInstance creates an object whose fields all hold default values without
     * running any constructor; sample uses it for concrete classes that are not objects.
     */
    private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    private val allocate = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
}
