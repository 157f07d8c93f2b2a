package gov.va.med.esr.common.rule.parameter;

import gov.va.med.esr.common.model.ee.MilitaryServiceEpisode;

/**
 * Plain holder with no validation. Count and the first and last episodes are set separately, so
 * nothing here keeps them consistent with each other. Until they are set, count is 0, the episodes
 * are null and every criteria flag is false.
 */
class NonBreakingEpisodesInfo {

	private int count = 0;
	private MilitaryServiceEpisode firstMSE = null;
	private MilitaryServiceEpisode lastMSE = null;
	private boolean meets24MonthCriteria = false;
	private boolean meets720DayCriteria = false;
	private boolean meetsLT24MonthCriteria = false;

	/**
	 * @return Returns the count.
	 */
	public int getCount() {
		return count;
	}

	/**
	 * @param count
	 *            The count to set.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * @return Returns the firstMSE.
	 */
	public MilitaryServiceEpisode getFirstMSE() {
		return firstMSE;
	}

	/**
	 * @param firstMSE
	 *            The firstMSE to set.
	 */
	public void setFirstMSE(MilitaryServiceEpisode firstMSE) {
		this.firstMSE = firstMSE;
	}

	/**
	 * @return Returns the lastMSE.
	 */
	public MilitaryServiceEpisode getLastMSE() {
		return lastMSE;
	}

	/**
	 * @param lastMSE
	 *            The lastMSE to set.
	 */
	public void setLastMSE(MilitaryServiceEpisode lastMSE) {
		this.lastMSE = lastMSE;
	}

	/**
	 * @return Returns the meets24MonthCriteria.
	 */
	public boolean meets24MonthCriteria() {
		return meets24MonthCriteria;
	}

	/**
	 * @param meets24MonthCriteria
	 *            The meets24MonthCriteria to set.
	 */
	public void setMeets24MonthCriteria(boolean meets24MonthCriteria) {
		this.meets24MonthCriteria = meets24MonthCriteria;
	}

	/**
	 * @return Returns the meetsLT24MonthCriteria.
	 */
	public boolean meetsLT24MonthCriteria() {
		return meetsLT24MonthCriteria;
	}

	/**
	 * @param meetsLT24MonthCriteria
	 *            The meetsLT24MonthCriteria to set.
	 */
	public void setMeetsLT24MonthCriteria(boolean meetsLT24MonthCriteria) {
		this.meetsLT24MonthCriteria = meetsLT24MonthCriteria;
	}

	/**
	 * The 720-day flag is stored independently of the 24-month and under-24-month flags, so
	 * several of them can be true at once.
	 */
	public boolean meets720DayCriteria() {
		return this.meets720DayCriteria;
	}

	public void setMeets720DayCriteria(boolean meets720DayCriteria) {
		this.meets720DayCriteria = meets720DayCriteria;
	}

}
