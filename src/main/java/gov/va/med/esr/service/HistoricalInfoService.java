package gov.va.med.esr.service;

/**
 * Provides an interface for services that read the change history of a person's record.
 */
public interface HistoricalInfoService {
}
