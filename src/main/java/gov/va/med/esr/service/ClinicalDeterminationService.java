package gov.va.med.esr.service;

/**
 * Provides an interface for services that manage a person's clinical determinations.
 */
public interface ClinicalDeterminationService {
}
