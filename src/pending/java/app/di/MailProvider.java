/*
 * Supplies a VaccinationManager to Dagger's graph, with DomainModule building it from a
 * VaccinationPdfExporter.
 */
package app.di;

import app.vaccinations.details.VaccinationManager;
import beldadex.VaccinationPdfExporter;

public abstract class MailProvider implements dagger.internal.Factory<VaccinationManager> {
    /**
     * Returns a VaccinationManager from domainModule, built with the given VaccinationPdfExporter.
     */
    public static VaccinationManager provideMail(DomainModule domainModule, VaccinationPdfExporter vaccinationPdfExporter) {
        // Dagger's null check throws NullPointerException if provideVaccinationManager returns
        // null.
        return (VaccinationManager) dagger.internal.Preconditions.checkNotNullFromProvides(domainModule.provideVaccinationManager(vaccinationPdfExporter));
    }
}
