/*
 * Stand-in for the GUS (users, applications and groups) remote service: outside code that can't
 * be had. It answers from the tables of the embedded database.
 */
package es.tsystems.gus.ejb;

import cat.gencat.gus.model.xmlbeans.GusCercaGrupsPerGrupProfPeticioDocument;
import cat.gencat.gus.model.xmlbeans.GusCercaGrupsPerGrupProfRetornDocument;

import es.tsystems.gus.model.xmlbeans.GusAplicacionsRetornDocument;
import es.tsystems.gus.model.xmlbeans.GusGrupsDocument;
import es.tsystems.gus.model.xmlbeans.GusGrupsRetornDocument;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

public class GUSServiceEJBStandIn implements GUSServiceEJB {

	private final NamedParameterJdbcTemplate jdbc;

	public GUSServiceEJBStandIn(DataSource dataSource) {
		this.jdbc = new NamedParameterJdbcTemplate(dataSource);
	}

	/** Applications, with their names in the language. */
	@Override
	public GusAplicacionsRetornDocument obtenirAplicacions(String codiIdioma) {
		GusAplicacionsRetornDocument retornDoc = GusAplicacionsRetornDocument.Factory.newInstance();
		GusAplicacionsRetornDocument.GusAplicacionsRetorn retorn = retornDoc.addNewGusAplicacionsRetorn();
		jdbc.query("SELECT ID_APLICACIO, NOM_APLICACIO FROM APLICACIO WHERE CODI_IDIOMA = :codiIdioma"
				+ " ORDER BY ID_APLICACIO", new MapSqlParameterSource("codiIdioma", codiIdioma),
				(RowCallbackHandler) rs -> {
					GusAplicacionsRetornDocument.GusAplicacionsRetorn.LlistaApps app = retorn.addNewLlistaApps();
					app.setIdAplicacio(rs.getBigDecimal("ID_APLICACIO").toBigInteger());
					app.setNomAplicacio(rs.getString("NOM_APLICACIO"));
				});
		return retornDoc;
	}

	/** Ids of the groups of a professional group code. */
	@Override
	public GusCercaGrupsPerGrupProfRetornDocument cercaidGrups(GusCercaGrupsPerGrupProfPeticioDocument peticio) {
		GusCercaGrupsPerGrupProfRetornDocument retornDoc = GusCercaGrupsPerGrupProfRetornDocument.Factory.newInstance();
		GusCercaGrupsPerGrupProfRetornDocument.GusCercaGrupsPerGrupProfRetorn retorn = retornDoc
				.addNewGusCercaGrupsPerGrupProfRetorn();
		jdbc.query("SELECT ID_GRUP FROM GRUP_PROFESSIONAL WHERE CODI_GRUP_PROF = :codiGrupProf ORDER BY ID_GRUP",
				new MapSqlParameterSource("codiGrupProf",
						peticio.getGusCercaGrupsPerGrupProfPeticio().getCodiGrupProf()),
				(RowCallbackHandler) rs -> retorn.addIdGrup(rs.getBigDecimal("ID_GRUP").toBigInteger()));
		return retornDoc;
	}

	/** Groups among the requested ids, of the group type when it is set. */
	@Override
	public GusGrupsRetornDocument obtenirGrups(GusGrupsDocument peticio) {
		GusGrupsDocument.GusGrups cerca = peticio.getGusGrups();
		GusGrupsRetornDocument retornDoc = GusGrupsRetornDocument.Factory.newInstance();
		GusGrupsRetornDocument.GusGrupsRetorn.LlistaGrups llista = retornDoc.addNewGusGrupsRetorn().addNewLlistaGrups();
		List<BigDecimal> ids = new ArrayList<>();
		for (BigInteger id : cerca.getIdGrupArray()) {
			ids.add(new BigDecimal(id));
		}
		if (ids.isEmpty()) {
			return retornDoc;
		}
		MapSqlParameterSource params = new MapSqlParameterSource("ids", ids)
				.addValue("tipusGrup", cerca.getTipusGrup() == null ? null : new BigDecimal(cerca.getTipusGrup()));
		jdbc.query("SELECT ID_GRUP, NOM_GRUP FROM GRUP WHERE ID_GRUP IN (:ids)"
				+ " AND (CAST(:tipusGrup AS NUMERIC) IS NULL OR TIPUS_GRUP = :tipusGrup) ORDER BY ID_GRUP", params,
				(RowCallbackHandler) rs -> {
					GusGrupsRetornDocument.GusGrupsRetorn.LlistaGrups.Grup grup = llista.addNewGrup();
					grup.setIdGrup(rs.getBigDecimal("ID_GRUP").toBigInteger());
					grup.setNomGrup(rs.getString("NOM_GRUP"));
				});
		return retornDoc;
	}

	/** Description of the unit within the ambit, or null when it has none. */
	@Override
	public String obtenirDescUnitatAmbAmbit(String idAmbit, String idUnitat) {
		List<String> descripcions = jdbc.queryForList(
				"SELECT DESC_UNITAT FROM UNITAT_AMBIT WHERE ID_AMBIT = :idAmbit AND ID_UNITAT = :idUnitat",
				new MapSqlParameterSource("idAmbit", idAmbit).addValue("idUnitat", idUnitat), String.class);
		return descripcions.isEmpty() ? null : descripcions.get(0);
	}
}
