/*
 * Stand-in for the GIT (units and posts) remote service: outside code that can't be had. It
 * answers from the tables of the embedded database with return code "0" and the matching rows, or
 * with another code and its reason for a request it can't answer.
 */
package cat.gencat.git.ejb;

import cat.gencat.justicia.git.model.xmlbeans.GitCacheAdscripcionsUnitatDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheAdscripcionsUnitatRetornDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheTipusUnitatDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheTipusUnitatRetornDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheUnitatDetallDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheUnitatDetallRetornDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheUnitatPerDescDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheUnitatPerDescRetornDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheUsuariCarrecUnitatDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheUsuariCarrecUnitatRetornDocument;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.sql.DataSource;

import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

public class GITTaulesMestresEJBStandIn implements GITTaulesMestresEJBRemote {

	private static final String RETORN_OK = "0";
	private static final String RETORN_PETICIO_INCOMPLETA = "1";

	private final NamedParameterJdbcTemplate jdbc;

	public GITTaulesMestresEJBStandIn(DataSource dataSource) {
		this.jdbc = new NamedParameterJdbcTemplate(dataSource);
	}

	/**
	 * The post of the code, or else the posts in force that the user holds in the unit, in the
	 * language.
	 */
	@Override
	public GitCacheUsuariCarrecUnitatRetornDocument obtenirCarrecVigent(GitCacheUsuariCarrecUnitatDocument peticio) {
		GitCacheUsuariCarrecUnitatDocument.GitCacheUsuariCarrecUnitat cerca = peticio.getGitCacheUsuariCarrecUnitat();
		GitCacheUsuariCarrecUnitatRetornDocument retornDoc = GitCacheUsuariCarrecUnitatRetornDocument.Factory
				.newInstance();
		GitCacheUsuariCarrecUnitatRetornDocument.GitCacheUsuariCarrecUnitatRetorn retorn = retornDoc
				.addNewGitCacheUsuariCarrecUnitatRetorn();
		if (cerca.getCodiCarrec() == null && (cerca.getIdUnitat() == null || cerca.getCodiUsuari() == null)) {
			retorn.setCodiRetorn(RETORN_PETICIO_INCOMPLETA);
			retorn.setDescRetorn("Cal informar el carrec, o la unitat i l'usuari");
			return retornDoc;
		}
		MapSqlParameterSource params = new MapSqlParameterSource("codiIdioma", cerca.getCodiIdioma())
				.addValue("codiCarrec", cerca.getCodiCarrec())
				.addValue("idUnitat", numero(cerca.getIdUnitat()))
				.addValue("codiUsuari", cerca.getCodiUsuari());
		String sql = cerca.getCodiCarrec() != null
				? "SELECT CODI_CARREC, DESC_CARREC FROM CARREC WHERE CODI_CARREC = :codiCarrec AND CODI_IDIOMA = :codiIdioma"
				: "SELECT C.CODI_CARREC, C.DESC_CARREC FROM CARREC_USUARI U"
						+ " JOIN CARREC C ON C.CODI_CARREC = U.CODI_CARREC AND C.CODI_IDIOMA = :codiIdioma"
						+ " WHERE U.ID_UNITAT = :idUnitat AND U.CODI_USUARI = :codiUsuari AND U.IND_VIGENCIA = 'S'"
						+ " ORDER BY C.CODI_CARREC";
		retorn.setCodiRetorn(RETORN_OK);
		jdbc.query(sql, params, (RowCallbackHandler) rs -> {
			GitCacheUsuariCarrecUnitatRetornDocument.GitCacheUsuariCarrecUnitatRetorn.Carrecs carrec = retorn
					.addNewCarrecs();
			carrec.setCodiCarrec(rs.getString("CODI_CARREC"));
			carrec.setDescCarrec(rs.getString("DESC_CARREC"));
		});
		return retornDoc;
	}

	/** Unit types in the language. */
	@Override
	public GitCacheTipusUnitatRetornDocument obtenirTipusUnitat(GitCacheTipusUnitatDocument peticio) {
		String codiIdioma = peticio.getGitCacheTipusUnitat().getCodiIdioma();
		GitCacheTipusUnitatRetornDocument retornDoc = GitCacheTipusUnitatRetornDocument.Factory.newInstance();
		GitCacheTipusUnitatRetornDocument.GitCacheTipusUnitatRetorn retorn = retornDoc.addNewGitCacheTipusUnitatRetorn();
		if (codiIdioma == null) {
			retorn.setCodiRetorn(RETORN_PETICIO_INCOMPLETA);
			retorn.setDescRetorn("Cal informar l'idioma");
			return retornDoc;
		}
		retorn.setCodiRetorn(RETORN_OK);
		jdbc.query("SELECT CODI_TIPUS_UNITAT, DESC_TIPUS_UNITAT FROM TIPUS_UNITAT WHERE CODI_IDIOMA = :codiIdioma"
				+ " ORDER BY CODI_TIPUS_UNITAT", new MapSqlParameterSource("codiIdioma", codiIdioma),
				(RowCallbackHandler) rs -> {
					GitCacheTipusUnitatRetornDocument.GitCacheTipusUnitatRetorn.TipusUnitat tipus = retorn
							.addNewTipusUnitat();
					tipus.setCodiTipusUnitat(rs.getString("CODI_TIPUS_UNITAT"));
					tipus.setDescTipusUnitat(rs.getString("DESC_TIPUS_UNITAT"));
				});
		return retornDoc;
	}

	/** Units in the language that match each filter that is set. */
	@Override
	public GitCacheUnitatDetallRetornDocument detallUnitat(GitCacheUnitatDetallDocument peticio) {
		GitCacheUnitatDetallDocument.GitCacheUnitatDetall cerca = peticio.getGitCacheUnitatDetall();
		GitCacheUnitatDetallRetornDocument retornDoc = GitCacheUnitatDetallRetornDocument.Factory.newInstance();
		GitCacheUnitatDetallRetornDocument.GitCacheUnitatDetallRetorn retorn = retornDoc
				.addNewGitCacheUnitatDetallRetorn();
		if (cerca.getCodiIdioma() == null) {
			retorn.setCodiRetorn(RETORN_PETICIO_INCOMPLETA);
			retorn.setDescRetorn("Cal informar l'idioma");
			return retornDoc;
		}
		MapSqlParameterSource params = new MapSqlParameterSource("codiIdioma", cerca.getCodiIdioma())
				.addValue("idUnitat", numero(cerca.getIdUnitat()))
				.addValue("codiTipusAmbitTerritorial", cerca.getCodiTipusAmbitTerritorial())
				.addValue("codiAmbitTerritorial", cerca.getCodiAmbitTerritorial())
				.addValue("codiTipusUnitat", cerca.getCodiTipusUnitat());
		retorn.setCodiRetorn(RETORN_OK);
		jdbc.query("SELECT ID_UNITAT, DESC_UNITAT, CODI_AMBIT_TERRITORIAL, CODI_TIPUS_UNITAT,"
				+ " CODI_TIPUS_AMBIT_TERRITORIAL FROM UNITAT WHERE CODI_IDIOMA = :codiIdioma"
				+ " AND (CAST(:idUnitat AS NUMERIC) IS NULL OR ID_UNITAT = :idUnitat)"
				+ " AND (CAST(:codiTipusAmbitTerritorial AS VARCHAR) IS NULL"
				+ " OR CODI_TIPUS_AMBIT_TERRITORIAL = :codiTipusAmbitTerritorial)"
				+ " AND (CAST(:codiAmbitTerritorial AS VARCHAR) IS NULL OR CODI_AMBIT_TERRITORIAL = :codiAmbitTerritorial)"
				+ " AND (CAST(:codiTipusUnitat AS VARCHAR) IS NULL OR CODI_TIPUS_UNITAT = :codiTipusUnitat)"
				+ " ORDER BY ID_UNITAT", params, (RowCallbackHandler) rs -> {
					GitCacheUnitatDetallRetornDocument.GitCacheUnitatDetallRetorn.Unitat unitat = retorn.addNewUnitat();
					unitat.setIdUnitat(rs.getBigDecimal("ID_UNITAT").toBigInteger());
					unitat.setDescUnitat(rs.getString("DESC_UNITAT"));
					unitat.setCodiAmbitTerritorial(rs.getString("CODI_AMBIT_TERRITORIAL"));
					unitat.setCodiTipusUnitat(rs.getString("CODI_TIPUS_UNITAT"));
					unitat.setCodiTipusAmbitTerritorial(rs.getString("CODI_TIPUS_AMBIT_TERRITORIAL"));
				});
		return retornDoc;
	}

	/** Units in force attached to the unit with the attachment type, in the language. */
	@Override
	public GitCacheAdscripcionsUnitatRetornDocument llistaUnitatsOrigenAdscritesVigents(
			GitCacheAdscripcionsUnitatDocument peticio) {
		GitCacheAdscripcionsUnitatDocument.GitCacheAdscripcionsUnitat cerca = peticio.getGitCacheAdscripcionsUnitat();
		GitCacheAdscripcionsUnitatRetornDocument retornDoc = GitCacheAdscripcionsUnitatRetornDocument.Factory
				.newInstance();
		GitCacheAdscripcionsUnitatRetornDocument.GitCacheAdscripcionsUnitatRetorn retorn = retornDoc
				.addNewGitCacheAdscripcionsUnitatRetorn();
		MapSqlParameterSource params = new MapSqlParameterSource("codiIdioma", cerca.getCodiIdioma())
				.addValue("idUnitat", numero(cerca.getIdUnitat()))
				.addValue("idTipusAdscripcio", numero(cerca.getIdTipusAdscripcio()));
		retorn.setCodiRetorn(RETORN_OK);
		jdbc.query("SELECT A.ID_UNITAT_REL, U.DESC_UNITAT FROM UNITAT_ADSCRIPCIO A"
				+ " JOIN UNITAT U ON U.ID_UNITAT = A.ID_UNITAT_REL AND U.CODI_IDIOMA = :codiIdioma"
				+ " WHERE A.ID_UNITAT_ORIGEN = :idUnitat AND A.ID_TIPUS_ADSCRIPCIO = :idTipusAdscripcio"
				+ " AND A.IND_VIGENCIA = 'S' AND U.IND_VIGENCIA = 'S'"
				+ " ORDER BY A.ID_UNITAT_REL", params, (RowCallbackHandler) rs -> {
					GitCacheAdscripcionsUnitatRetornDocument.GitCacheAdscripcionsUnitatRetorn.Unitats unitat = retorn
							.addNewUnitats();
					unitat.setIdUnitatRel(rs.getBigDecimal("ID_UNITAT_REL").toBigInteger());
					unitat.setDescUnitatRel(rs.getString("DESC_UNITAT"));
				});
		return retornDoc;
	}

	/** Units whose description, in the language, contains the text. */
	@Override
	public GitCacheUnitatPerDescRetornDocument obtenirDescUnitatsPerDesc(GitCacheUnitatPerDescDocument peticio) {
		GitCacheUnitatPerDescDocument.GitCacheUnitatPerDesc cerca = peticio.getGitCacheUnitatPerDesc();
		GitCacheUnitatPerDescRetornDocument retornDoc = GitCacheUnitatPerDescRetornDocument.Factory.newInstance();
		GitCacheUnitatPerDescRetornDocument.GitCacheUnitatPerDescRetorn retorn = retornDoc
				.addNewGitCacheUnitatPerDescRetorn();
		if (cerca.getDescripcioLike() == null || cerca.getDescripcioLike().isEmpty()) {
			retorn.setCodiRetorn(RETORN_PETICIO_INCOMPLETA);
			retorn.setDescRetorn("Cal informar el text a cercar");
			return retornDoc;
		}
		MapSqlParameterSource params = new MapSqlParameterSource("codiIdioma", cerca.getCodiIdioma())
				.addValue("descripcioLike", cerca.getDescripcioLike());
		retorn.setCodiRetorn(RETORN_OK);
		jdbc.query("SELECT ID_UNITAT, DESC_UNITAT FROM UNITAT WHERE CODI_IDIOMA = :codiIdioma"
				+ " AND UPPER(DESC_UNITAT) LIKE '%' || UPPER(:descripcioLike) || '%'"
				+ " ORDER BY DESC_UNITAT", params, (RowCallbackHandler) rs -> {
					GitCacheUnitatPerDescRetornDocument.GitCacheUnitatPerDescRetorn.Unitat unitat = retorn.addNewUnitat();
					unitat.setIdUnitat(rs.getBigDecimal("ID_UNITAT").toBigInteger());
					unitat.setDescUnitat(rs.getString("DESC_UNITAT"));
				});
		return retornDoc;
	}

	private static BigDecimal numero(BigInteger valor) {
		return valor == null ? null : new BigDecimal(valor);
	}
}
