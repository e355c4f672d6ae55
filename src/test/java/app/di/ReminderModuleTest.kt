/*
 * Builds GarraRo through its factory with the real module and Robolectric's application. It stores
 * one daily reminder template, reads it back by its medicationNdc value, and checks that exactly
 * one alarm was scheduled, with a pending intent that targets ReminderNotificationReceiver.
 */
package app.di

import android.app.AlarmManager
import android.content.Context
import com.fentero.garraro.model.ReminderTemplate
import com.fentero.patient.notification.ReminderNotificationReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.LocalTime
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ReminderModuleTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun providedGarraRoStoresOnTheReminderDatabaseAndAlarmsTheNotificationReceiver() {
        val garraRo = GarraRoFactory.provideGarraRo(ReminderModule(), context)
        // The template has one time of day, so single() on the scheduled alarms expects exactly
        // one alarm from it.
        val template = ReminderTemplate(
            templateId = "t1", medicationNdc = "111", medicationName = "Lisinopril", startDate = LocalDate.now(),
            timesOfDay = listOf(LocalTime.of(23, 59)), frequencyType = ReminderTemplate.FrequencyType.DAILY, frequency = 1
        )
        // Room refuses queries on the main thread, as on a device.
        val stored = Executors.newSingleThreadExecutor().submit<ReminderTemplate?> {
            garraRo.addReminder(template)
            garraRo.getTemplate("111")
        }.get()

        assertEquals(template, stored)
        val alarm = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()
        // The alarm's operation is a PendingIntent, and the component of its saved intent names
        // the receiver class.
        assertEquals(ReminderNotificationReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
    }
}
