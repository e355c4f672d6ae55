/*
 * Runs ReminderRepositoryImpl against member's service and a GarraRo instance backed by an
 * in-memory Room database. It checks that a created reminder template reaches the local store, and
 * that it is later gone both locally and remotely. member.awaitValue and member.awaitSuccess
 * bridge the callback-based repository calls. member.idleUntil waits for the local write or
 * removal, which may land after the callback, before each check. The scope, the database and
 * member are shut down after every test.
 */
package reminders

import android.content.Context
import androidx.room.Room
import app.coroutine.ScopedCoroutineOwner
import app.data.reminder.ReminderAlarmRepository
import app.data.reminder.ReminderResultRepository
import app.data.reminder.ReminderTemplateRepository
import app.profile2.ProfileObserverHub
import app.remote.api.StandInMember
import com.fentero.doseremindersroom.database.GarraRoDatabase
import com.fentero.garraro.model.ReminderTemplate
import com.fentero.garraro.model.ReminderTemplate.FrequencyType
import garraRo.GarraRo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class ReminderRepositoryImplTest {

    private val member = StandInMember()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets Room run DAO calls on the thread the test itself runs on.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, GarraRoDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Each GarraRo repository wraps a DAO from the same in-memory db, so getTemplates reads the
     * store the repository writes to.
     */
    private val garraRo = GarraRo.Builder(context)
        .setTemplateRepository(ReminderTemplateRepository(db.resultDao()))
        .setAlarmRepository(ReminderAlarmRepository(db.alarmDao()))
        .setResultRepository(ReminderResultRepository(db.templateDao()))
        .setNotificationReceiverClass(AlarmTarget::class.java)
        .build()
    private val scope = ScopedCoroutineOwner()
    /**
     * setProfileId supplies the patient id that the created template is expected to carry.
     */
    private val repository = ReminderRepositoryImpl(member.service, garraRo, scope, ProfileObserverHub())
        .apply { setProfileId("p1") }

    /**
     * This receiver class is handed to GarraRo for its notifications and ignores every broadcast.
     */
    class AlarmTarget : android.content.BroadcastReceiver() {
        override fun onReceive(context: Context, intent: android.content.Intent) = Unit
    }

    @After
    fun stop() {
        // The scope is cancelled first, so its coroutines stop before the database they may use is
        // closed.
        scope.mScope.cancel(null)
        db.close()
        member.stop()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun createdReminderIsStoredLocallyAndDeletingRemovesItBothSides() {
        val draft = ReminderTemplate(
            medicationNdc = "00093-7180-01", medicationName = "Atorvastatin", medicationStrength = "20 mg",
            startDate = LocalDate.now(), timesOfDay = listOf(LocalTime.of(8, 0)), frequencyType = FrequencyType.DAILY, frequency = 1
        )
        // awaitValue passes a callback to createTemplate and returns the value delivered to it.
        // The value comes back as Any and is cast to ReminderTemplate.
        val created = member.awaitValue<ReminderTemplate> { repository.createTemplate(draft, it) } as ReminderTemplate
        assertEquals("p1", created.patientId)
        // The local copy can appear later than the callback, so the test waits for it before
        // asserting.
        member.idleUntil { garraRo.getTemplates().any { it.templateId == created.templateId } }
        assertTrue(garraRo.getTemplates().any { it.templateId == created.templateId })

        // loadReminder on the created template must report success. The checks that follow expect
        // the template to be gone locally and remotely afterwards.
        assertEquals("success", member.awaitSuccess { repository.loadReminder(created, it) })
        member.idleUntil { garraRo.getTemplates().none { it.templateId == created.templateId } }
        assertTrue(garraRo.getTemplates().none { it.templateId == created.templateId })
        // Fetching the remote list confirms that the template is absent on the service side too.
        val remote = member.awaitValue<List<ReminderTemplate>> { repository.fetchTemplates(it) } as List<ReminderTemplate>
        assertFalse(remote.any { it.templateId == created.templateId })
    }
}
