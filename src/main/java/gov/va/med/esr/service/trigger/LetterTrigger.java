package gov.va.med.esr.service.trigger;

/**
 * Trigger kinds for letter requests.
 */
public interface LetterTrigger extends CommonTrigger {

	/**
	 * The recipient category of a letter; its name is the category code the letter rules use.
	 */
	enum CategoryType {
		VETERAN_LETTER("V"), SPOUSE_LETTER("S"), DEPENDENT_LETTER("D");

		private final String name;

		CategoryType(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}
}
