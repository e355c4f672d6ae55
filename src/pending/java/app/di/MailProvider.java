package app.di;

import app.vaccinations.details.VaccinationManager;
import beldadex.VaccinationPdfExporter;

public abstract class MailProvider implements aq.d_2<VaccinationManager> {
    /**
     * Returns a VaccinationManager from domainModule, built with the given VaccinationPdfExporter.
     */
    public static VaccinationManager provideMail(DomainModule domainModule, VaccinationPdfExporter vaccinationPdfExporter) {
        return (VaccinationManager) aq.g_2.d(domainModule.provideVaccinationManager(vaccinationPdfExporter));
    }
}
