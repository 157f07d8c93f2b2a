package gov.va.med.esr.common.rule.service.impl;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.rule.service.MergeRuleService;
import gov.va.med.esr.common.rule.service.RuleValidationService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.fw.model.AbstractKeyedEntity;
import gov.va.med.fw.rule.RuleDataAware;
import gov.va.med.fw.rule.RuleParameters;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import org.apache.commons.lang.SerializationUtils;

/**
 * Base of the rule services. It looks up the rule parameter beans by name, runs a rule flow over a
 * piece of rule data and gives access to the person, merge and rule validation services, which
 * are injected as bean properties.
 */
public abstract class AbstractRuleValidationServiceAwareImpl extends AbstractComponent {

    private PersonService personService = null;
    private MergeRuleService mergeRuleService = null;
    private RuleValidationService ruleValidationService = null;

    public PersonService getPersonService() {
        return personService;
    }

    public void setPersonService(PersonService personService) {
        this.personService = personService;
    }

    public MergeRuleService getMergeRuleService() {
        return mergeRuleService;
    }

    public void setMergeRuleService(MergeRuleService mergeRuleService) {
        this.mergeRuleService = mergeRuleService;
    }

    public RuleValidationService getRuleValidationService() {
        return ruleValidationService;
    }

    public void setRuleValidationService(RuleValidationService ruleValidationService) {
        this.ruleValidationService = ruleValidationService;
    }

    /**
     * @param name bean name of the rule parameters
     * @return the rule parameters bean of that name
     * @throws ServiceException when there is no such bean
     */
    protected RuleParameters getRuleParameters(String name) throws ServiceException {
        return (RuleParameters) getComponent(name);
    }

    /**
     * Runs the rule flow of the parameters over the data. The rule engine is not part of this
     * build: the data is bound to the parameters and no rules run.
     */
    protected void invokeRuleFlow(RuleParameters parameters, RuleDataAware data) throws ServiceException {
        if (logger.isDebugEnabled()) {
            logger.debug("Rule flow " + parameters.getClass().getName() + " on " + data.getClass().getName());
        }
        parameters.setRuleDataAware(data);
    }

    /**
     * The stored copy of a person, read again through the person service; a person that is not
     * stored yet is its own pristine copy. When the person on file was read in the same session,
     * the person service hands back that very instance, so a copy of it is taken: the rules
     * change the person on file while they walk the pristine copy's sets.
     */
    protected Person getPristinePerson(Person onFile) throws ServiceException {
        if (onFile.getPersonEntityKey() == null) {
            return onFile;
        }
        Person pristine = getPersonService().getPerson(CommonEntityKeyFactory
                .createPersonIdEntityKey(onFile.getPersonEntityKey().getKeyValueAsString()));
        if (pristine == onFile) {
            return (Person) SerializationUtils.clone(onFile);
        }
        return pristine != null ? pristine : onFile;
    }

    /**
     * The date that changes made in this transaction are stamped with.
     */
    protected Date getTransactionDate() {
        return new Date();
    }

    /**
     * The element of the collection with the same class and identifier as the given one, or null
     * when the given one is not stored yet or none matches.
     */
    protected Object findMatchingElement(Object element, Collection elements) {
        Object id = element instanceof AbstractKeyedEntity ? ((AbstractKeyedEntity) element).getIdentifier() : null;
        if (id == null || elements == null) {
            return null;
        }
        for (Iterator i = elements.iterator(); i.hasNext();) {
            Object candidate = i.next();
            if (candidate != null && candidate.getClass().equals(element.getClass())
                    && id.equals(((AbstractKeyedEntity) candidate).getIdentifier())) {
                return candidate;
            }
        }
        return null;
    }
}
