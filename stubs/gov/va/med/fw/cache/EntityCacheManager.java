/*
 * Stand-in for the maker's framework class gov.va.med.fw.cache.EntityCacheManager, written from
 * its callers: a component that rule services are given as a collaborator.
 */
package gov.va.med.fw.cache;

/**
 * Cache of entities for the current unit of work.
 */
public class EntityCacheManager {
}
