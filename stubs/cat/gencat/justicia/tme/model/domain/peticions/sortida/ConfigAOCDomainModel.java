/*
 * Stand-in for a domain model of the TME service (outside code that can't be had): the AOC settings of a module.
 */
package cat.gencat.justicia.tme.model.domain.peticions.sortida;

public class ConfigAOCDomainModel {

	private String urlPsa;
	private String proxyHost;
	private String proxyPort;

	public String getUrlPsa() {
		return urlPsa;
	}

	public void setUrlPsa(String urlPsa) {
		this.urlPsa = urlPsa;
	}

	public String getProxyHost() {
		return proxyHost;
	}

	public void setProxyHost(String proxyHost) {
		this.proxyHost = proxyHost;
	}

	public String getProxyPort() {
		return proxyPort;
	}

	public void setProxyPort(String proxyPort) {
		this.proxyPort = proxyPort;
	}
}
