/*
 * Runs the master-table facade outside any server: it scans cat.gencat.justicia.cache.utils into a
 * Spring context, takes the bean cacheTaulesMestresGlobals and prints several lists and
 * descriptions for language code ca.
 */
package cat.gencat.justicia.cache.exemple;

import cat.gencat.justicia.cache.utils.CacheTaulesMestresGlobals;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * A caller's part: starts the context the way a justice application does, with -Dentorn=LOC, and
 * prints a few master tables through the facade.
 */
public class Exemple {

	public static void main(String[] args) throws Exception {
		// The try-with-resources closes the context, and with it its beans, both when main ends
		// and when a lookup throws.
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(
				"cat.gencat.justicia.cache.utils")) {
			CacheTaulesMestresGlobals cache = context.getBean("cacheTaulesMestresGlobals",
					CacheTaulesMestresGlobals.class);
			System.out.println("Sexes: " + cache.llistaSexes("ca"));
			System.out.println("Tipus de persona: " + cache.llistaTipusPersona("ca"));
			System.out.println("Unitat 1001: " + cache.descripcioUnitat("1001", "ca"));
			System.out.println("Països: " + cache.llistaPaisos("ca"));
			System.out.println("Partit judicial de la unitat 1001: " + cache.descripcioPartitJudicialPerUnitat("1001", "ca"));
			System.out.println("Tipus d'unitat: " + cache.llistaTipusUnitats("ca"));
			System.out.println("Aplicacions: " + cache.llistaAplicacions("ca"));
			// Unlike the other calls here, llistaPerfilsIAP takes no language code.
			System.out.println("Perfils IAP: " + cache.llistaPerfilsIAP());
		}
	}
}
