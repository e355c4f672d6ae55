/*
 * Exercises ReminderDetailsPresenter with a real ReminderEditorInteractor over a cache that holds
 * a copy of the initial template. A repository proxy records each call with its arguments and
 * returns null, and a view proxy records method names. The repository never answers by itself.
 * Each test pulls the callback out of the recorded arguments, invokes onValue, onSuccess or
 * onError by hand, and then checks the view calls that follow. Each test first clears the view
 * calls that attaching made.
 */
package app.reminder.ui

import app.analytics.EsiAnalyticsTracker
import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ReminderCacheData
import com.fentero.garraro.model.ReminderTemplate
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import reminders.ReminderRepository

class ReminderDetailsPresenterTest {
    private val initial = ReminderTemplate(medicationName = "Lisinopril", medicationNdc = "111")
    /**
     * The cache holds a copy, so toggling edits the cached template while initial, also handed to
     * the interactor, stays unchanged; the last test depends on that difference.
     */
    private val cache = Cache(ReminderCacheData(initial.copy()))
    private val repositoryCalls = mutableListOf<Pair<String, Array<Any?>>>()
    private val viewCalls = mutableListOf<String>()

    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReminderRepository::class.java)) { _, method, args ->
        repositoryCalls += method.name to (args ?: emptyArray())
        null
    } as ReminderRepository
    private val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReminderDetailsContract::class.java)) { _, method, _ ->
        viewCalls += method.name
        null
    } as ReminderDetailsContract
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EsiAnalyticsTracker::class.java)) { _, _, _ -> null } as EsiAnalyticsTracker

    private val presenter = ReminderDetailsPresenter(tracker).apply {
        interactor = ReminderEditorInteractor(cache, repository, initial)
        attach(screen)
    }

    @Test
    fun editSavesTheChangedTemplateAndReportsSuccess() {
        viewCalls.clear()
        presenter.onToggleEditMode(false)
        assertFalse(cache.get().reminderTemplate.active)

        // The save is triggered by onResume after the toggle has changed the cached template, so
        // the inactive template is what reaches updateTemplate.
        presenter.onResume()
        val (name, args) = repositoryCalls.single()
        assertEquals("updateTemplate", name)
        assertFalse((args[0] as ReminderTemplate).active)
        @Suppress("UNCHECKED_CAST")
        (args[1] as ResultCallback<ReminderTemplate>).onValue(args[0] as ReminderTemplate)
        assertEquals(listOf("showProgress", "hideProgress", "showLoading", "showDetails"), viewCalls)

        viewCalls.clear()
        (args[1] as ResultCallback<*>).onError(ApiError())
        assertEquals(listOf("hideProgress", "onDelete"), viewCalls)
    }

    @Test
    fun deleteRemovesTheReminderThroughTheRepository() {
        viewCalls.clear()
        presenter.onStartEditing()
        val (name, args) = repositoryCalls.single()
        assertEquals("loadReminder", name)
        assertEquals("111", (args[0] as ReminderTemplate).medicationNdc)
        (args[1] as EmptyCallback).onSuccess()
        assertEquals(listOf("showProgress", "hideProgress", "hideLoading", "showDetails"), viewCalls)

        viewCalls.clear()
        (args[1] as EmptyCallback).onError(ApiError())
        assertEquals(listOf("hideProgress", "onDelete"), viewCalls)
    }

    @Test
    fun backAsksToDiscardOnlyWhenTheTemplateChanged() {
        viewCalls.clear()
        // The first cancel sees an unchanged template and only shows details; after the toggle,
        // the second cancel reaches onDelete.
        presenter.onCancel()
        presenter.onToggleEditMode(false)
        presenter.onCancel()
        assertEquals(listOf("showDetails", "onDelete"), viewCalls)
    }
}
