package gov.va.med.esr.common.persistent.comms.hibernate;

import gov.va.med.esr.common.model.comms.AacLetterRequest;
import gov.va.med.esr.common.model.lookup.ComLetterType;
import gov.va.med.esr.common.model.lookup.ComMailingStatusType;
import gov.va.med.esr.common.persistent.comms.AacLetterRequestDAO;
import gov.va.med.esr.common.persistent.comms.PrintRequestDuplicationException;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Hibernate access to the letter print requests. The finders run their named queries through the
 * DAO given by setDao; requests are written through this DAO's own session.
 */
public class AacLetterRequestDAOImpl extends GenericDAOImpl implements AacLetterRequestDAO {

	private static final String FIND_BY_ID = "aacLetterRequestQuery_findById";
	private static final String FIND_BY_UNIQUE_CODE = "aacLetterRequestQuery_findByUniqueCode";
	private static final String FIND_BY_PARTY_ID = "aacLetterRequestQuery_findByPartyId";
	private static final String FIND_BY_LOG_ID = "aacLetterRequestQuery_findByLogId";
	private static final String FIND_BETWEEN_REQUEST_IDS = "aacLetterRequestQuery_findBetweenRequestIds";
	private static final String FIND_WAITING = "aacLetterRequestQuery_findWaiting";

	private DAOOperations dao;

	public void setDao(DAOOperations dao) {
		this.dao = dao;
	}

	public AacLetterRequest findAacLetterRequestById(BigDecimal aacLetterRequestId) throws DAOException {
		return first(dao.findByNamedQueryAndNamedParam(FIND_BY_ID, "requestId", aacLetterRequestId));
	}

	/**
	 * @param uniqueCode the dupe check of a request
	 */
	public AacLetterRequest findAacLetterRequestByUniqueCode(String uniqueCode) throws DAOException {
		return first(dao.findByNamedQueryAndNamedParam(FIND_BY_UNIQUE_CODE, "uniqueCode", uniqueCode));
	}

	/**
	 * @param partyId the person id
	 */
	public List findAacLetterRequestByPartyId(BigDecimal partyId) throws DAOException {
		return dao.findByNamedQueryAndNamedParam(FIND_BY_PARTY_ID, "partyId", partyId);
	}

	public List findAacLetterRequestBetweenRequestIds(BigDecimal minRequestId, BigDecimal maxRequestId)
			throws DAOException {
		return dao.findByNamedQueryAndNamedParam(FIND_BETWEEN_REQUEST_IDS, new String[] { "minRequestId",
				"maxRequestId" }, new Object[] { minRequestId, maxRequestId });
	}

	/**
	 * @return the first batchSize requests of the range
	 */
	public List findAacLetterRequestBetweenRequestIdsByBatch(BigDecimal minRequestId, BigDecimal maxRequestId,
			int batchSize) throws DAOException {
		List requests = findAacLetterRequestBetweenRequestIds(minRequestId, maxRequestId);
		return requests.subList(0, Math.min(batchSize, requests.size()));
	}

	public List findAacLetterRequestsByLogId(BigDecimal logId) throws DAOException {
		return dao.findByNamedQueryAndNamedParam(FIND_BY_LOG_ID, "logId", logId);
	}

	/**
	 * A request whose dupe check is already on file is a duplicate and is not saved.
	 */
	public void insert(AacLetterRequest request) throws DAOException {
		if (findAacLetterRequestByUniqueCode(request.getCommsPrintRequestDupeCheck()) != null) {
			throw new PrintRequestDuplicationException("A print request with dupe check "
					+ request.getCommsPrintRequestDupeCheck() + " is on file", null);
		}
		insertObject(request);
	}

	public void deleteById(AacLetterRequest request) throws DAOException {
		deleteObject(getByKey(request.getEntityKey()));
	}

	public void mergeObject(AacLetterRequest request) throws DAOException {
		try {
			getHibernateTemplate().merge(request);
		} catch (DataAccessException e) {
			throw new DAOException("Unable to save print request " + request.getIdentifier(), e);
		}
	}

	/**
	 * @return the handbook and IVM letter requests waiting to be sent to CMS
	 */
	public List findCmsLetterRequests() throws DAOException {
		return findWaiting(ComMailingStatusType.SEND_TO_CMS, ComLetterType.CODE_HANDBOOK, ComLetterType.CODE_IVM);
	}

	/**
	 * @return the enrollment letter requests waiting to be sent to the print vendor (PLC)
	 */
	public List findPlcLetterRequests() throws DAOException {
		return findWaiting(ComMailingStatusType.SEND_TO_PRINT_VENDOR, ComLetterType.CODE_ENROLLMENT);
	}

	/**
	 * @return the community care letter requests waiting to be sent to the print vendor
	 */
	public List findCcLetterRequests() throws DAOException {
		return findWaiting(ComMailingStatusType.SEND_TO_PRINT_VENDOR, ComLetterType.CODE_COMMUNITY_CARE);
	}

	/**
	 * @param personId the id of the print request, as the PLC extract hands it over
	 */
	public AacLetterRequest findPlcComLetterRequests(BigDecimal personId) throws DAOException {
		return findAacLetterRequestById(personId);
	}

	private List findWaiting(ComMailingStatusType.Code status, ComLetterType.Code... letterTypes)
			throws DAOException {
		String[] codes = new String[letterTypes.length];
		for (int i = 0; i < letterTypes.length; i++) {
			codes[i] = letterTypes[i].getCode();
		}
		return dao.findByNamedQueryAndNamedParam(FIND_WAITING, new String[] { "statusCode", "letterTypeCodes" },
				new Object[] { status.getCode(), Arrays.asList(codes) });
	}

	private AacLetterRequest first(List requests) {
		return requests.isEmpty() ? null : (AacLetterRequest) requests.get(0);
	}
}
