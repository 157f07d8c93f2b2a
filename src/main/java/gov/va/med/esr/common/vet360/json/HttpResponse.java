/*
 * Carries four strings describing an HTTP call's result: response code, description, time and
 * status. It has plain getters and setters, and g_e_tHttpResponse builds a sample whose fields
 * each hold their own name.
 */
package gov.va.med.esr.common.vet360.json;

/**
 * No constructor is declared, so the default one leaves all four fields null until they are set.
 */
public class HttpResponse {

		protected String httpresponsecode;
		protected String httpresponsedes;
		protected String httpresponsetime;
		protected String status;
		
		public String getHttpresponsecode() {
			return this.httpresponsecode;
		}
		public void setHttpresponsecode(String httpresponsecode){
			this.httpresponsecode = httpresponsecode;
		}
		
		public String getHttpresponsedes() {
			return this.httpresponsedes;
		}
		public void setHttpresponsedes(String httpresponsedes){
			this.httpresponsedes = httpresponsedes;
		}
		public String getHttpresponsetime() {
			return this.httpresponsetime;
		}
		public void setHttpresponsetime(String httpresponsetime){
			this.httpresponsetime = httpresponsetime;
		} 
		public String getStatus() {
			return this.status;
		}
		public void setStatus(String status){
			this.status = status;
		}

		public static HttpResponse g_e_tHttpResponse() { 
			HttpResponse r = new HttpResponse(); 
			r.setHttpresponsecode("httpresponsecode");
			r.setHttpresponsedes("httpresponsedes");
			r.setHttpresponsetime("httpresponsetime");
			r.setStatus("status");
			return r;
		}

}
