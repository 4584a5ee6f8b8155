/*
 * Stand-in for the TME (master tables) remote service: outside code that can't be had. It answers
 * the five calls from the tables of the embedded database.
 */
package cat.gencat.justicia.tme.ejb;

import cat.gencat.justicia.tme.model.xmlbeans.CercaClauValorDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaClauValorRetornDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaEntitatsExternesDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaEntitatsExternesRetornDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaParametresPeticioAOCDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaParametresRespostaAOCDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaPoblacionsDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaPoblacionsRetornDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaTipusCollaboradorDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaTipusCollaboradorRetornDocument;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

import javax.sql.DataSource;

import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

public class TMEEJBStandIn implements TMEEJBRemote {

	/** Key/value views that cercaClauValorTME answers, by their name in upper case. */
	private static final Set<String> TAULES = Set.of("TMEVWPAISOS", "TMEVWPROVINCIES", "TMEVWPARTITSJUDICIALS",
			"TMEVWPOBLACIONS", "TMEVWPROCEDIMENTSTRA", "TMEVWTIPUSVIA", "TMEVWIDIOMES", "TMEVWESTATS_NOTIS_IAP");

	private final NamedParameterJdbcTemplate jdbc;

	public TMEEJBStandIn(DataSource dataSource) {
		this.jdbc = new NamedParameterJdbcTemplate(dataSource);
	}

	/**
	 * Rows of the view named by codiTaula in the language, in force when indVigencia says so, and
	 * only those of the codiRegistre codes when some are given.
	 */
	@Override
	public CercaClauValorRetornDocument cercaClauValorTME(CercaClauValorDocument peticio) {
		CercaClauValorDocument.CercaClauValor cerca = peticio.getCercaClauValor();
		CercaClauValorRetornDocument retornDoc = CercaClauValorRetornDocument.Factory.newInstance();
		CercaClauValorRetornDocument.CercaClauValorRetorn retorn = retornDoc.addNewCercaClauValorRetorn();
		String taula = String.valueOf(cerca.getCodiTaula()).toUpperCase(Locale.ROOT);
		if (!TAULES.contains(taula)) {
			retorn.addNewDadesError().setDescError("Taula desconeguda al TME: " + cerca.getCodiTaula());
			return retornDoc;
		}
		MapSqlParameterSource params = new MapSqlParameterSource("codiIdioma", cerca.getCodiIdioma())
				.addValue("indVigencia", cerca.getIndVigencia());
		String sql = "SELECT CODI, VALOR FROM " + taula + " WHERE CODI_IDIOMA = :codiIdioma"
				+ " AND (CAST(:indVigencia AS VARCHAR) IS NULL OR IND_VIGENCIA = :indVigencia)";
		if (cerca.sizeOfCodiRegistreArray() > 0) {
			sql += " AND CODI IN (:codisRegistre)";
			params.addValue("codisRegistre", Arrays.asList(cerca.getCodiRegistreArray()));
		}
		jdbc.query(sql + " ORDER BY VALOR", params, (RowCallbackHandler) rs -> {
			CercaClauValorRetornDocument.CercaClauValorRetorn.ClauValor clauValor = retorn.addNewClauValor();
			clauValor.setCodiTme(rs.getString("CODI"));
			clauValor.setValorTme(rs.getString("VALOR"));
		});
		return retornDoc;
	}

	/** External entities in the language that match each filter that is set. */
	@Override
	public CercaEntitatsExternesRetornDocument cercaEntitatsExternes(CercaEntitatsExternesDocument peticio) {
		CercaEntitatsExternesDocument.CercaEntitatsExternes cerca = peticio.getCercaEntitatsExternes();
		CercaEntitatsExternesRetornDocument retornDoc = CercaEntitatsExternesRetornDocument.Factory.newInstance();
		CercaEntitatsExternesRetornDocument.CercaEntitatsExternesRetorn retorn = retornDoc
				.addNewCercaEntitatsExternesRetorn();
		MapSqlParameterSource params = new MapSqlParameterSource("codiIdioma", cerca.getCodiIdioma())
				.addValue("codiTipusEntitat", cerca.getCodiTipusEntitat())
				.addValue("indVigencia", cerca.getIndVigencia());
		String sql = "SELECT ID_ENTITAT_EXTERNA, CODI_TIPUS_ENTITAT, CODI_OFICIAL, NOM_ENTITAT, NOM_CURT_ENTITAT"
				+ " FROM ENTITAT_EXTERNA WHERE CODI_IDIOMA = :codiIdioma"
				+ " AND (CAST(:codiTipusEntitat AS VARCHAR) IS NULL OR CODI_TIPUS_ENTITAT = :codiTipusEntitat)"
				+ " AND (CAST(:indVigencia AS VARCHAR) IS NULL OR IND_VIGENCIA = :indVigencia)";
		if (cerca.sizeOfIdEntitatExternaArray() > 0) {
			sql += " AND ID_ENTITAT_EXTERNA IN (:idsEntitatExterna)";
			params.addValue("idsEntitatExterna", Arrays.asList(cerca.getIdEntitatExternaArray()));
		}
		jdbc.query(sql + " ORDER BY ID_ENTITAT_EXTERNA", params, (RowCallbackHandler) rs -> {
			CercaEntitatsExternesRetornDocument.CercaEntitatsExternesRetorn.EntitatExterna entitat = retorn
					.addNewEntitatExterna();
			entitat.setIdEntitatExterna(rs.getBigDecimal("ID_ENTITAT_EXTERNA").toPlainString());
			entitat.setCodiTipusEntitat(rs.getString("CODI_TIPUS_ENTITAT"));
			entitat.setCodiOficial(rs.getString("CODI_OFICIAL"));
			entitat.setNomEntitat(rs.getString("NOM_ENTITAT"));
			entitat.setNomCurtEntitat(rs.getString("NOM_CURT_ENTITAT"));
		});
		return retornDoc;
	}

	/** The AOC parameters of the module. */
	@Override
	public CercaParametresRespostaAOCDocument cercaCondicionsConfigAoc(CercaParametresPeticioAOCDocument peticio) {
		CercaParametresRespostaAOCDocument respostaDoc = CercaParametresRespostaAOCDocument.Factory.newInstance();
		CercaParametresRespostaAOCDocument.CercaParametresRespostaAOC resposta = respostaDoc
				.addNewCercaParametresRespostaAOC();
		jdbc.query("SELECT CODI_PARAM, VALOR_PARAM FROM CONFIGURACIO_AOC WHERE CODI_MODUL = :codiModul"
				+ " ORDER BY CODI_PARAM",
				new MapSqlParameterSource("codiModul", peticio.getCercaParametresPeticioAOC().getCodiModul()),
				(RowCallbackHandler) rs -> {
					CercaParametresRespostaAOCDocument.CercaParametresRespostaAOC.Configuracio configuracio = resposta
							.addNewConfiguracio();
					configuracio.setCodiParam(rs.getString("CODI_PARAM"));
					configuracio.setValorParam(rs.getString("VALOR_PARAM"));
				});
		return respostaDoc;
	}

	/** Towns in the language that match each filter that is set. */
	@Override
	public CercaPoblacionsRetornDocument cercaPoblacions(CercaPoblacionsDocument peticio) {
		CercaPoblacionsDocument.CercaPoblacions cerca = peticio.getCercaPoblacions();
		CercaPoblacionsRetornDocument retornDoc = CercaPoblacionsRetornDocument.Factory.newInstance();
		CercaPoblacionsRetornDocument.CercaPoblacionsRetorn retorn = retornDoc.addNewCercaPoblacionsRetorn();
		MapSqlParameterSource params = new MapSqlParameterSource("codiIdioma", cerca.getCodiIdioma())
				.addValue("codiIne", cerca.getCodiIne())
				.addValue("codiComarca", cerca.getCodiComarca())
				.addValue("codiLlogaret", cerca.getCodiLlogaret())
				.addValue("codiPartitJudicial", cerca.getCodiPartitJudicial())
				.addValue("codiProvincia", cerca.getCodiProvincia())
				.addValue("indVigencia", cerca.getIndVigencia());
		jdbc.query("SELECT * FROM POBLACIO WHERE CODI_IDIOMA = :codiIdioma"
				+ " AND (CAST(:codiIne AS VARCHAR) IS NULL OR CODI_INE = :codiIne)"
				+ " AND (CAST(:codiComarca AS VARCHAR) IS NULL OR CODI_COMARCA = :codiComarca)"
				+ " AND (CAST(:codiLlogaret AS VARCHAR) IS NULL OR CODI_LLOGARET = :codiLlogaret)"
				+ " AND (CAST(:codiPartitJudicial AS VARCHAR) IS NULL OR CODI_PARTIT_JUDICIAL = :codiPartitJudicial)"
				+ " AND (CAST(:codiProvincia AS VARCHAR) IS NULL OR CODI_PROVINCIA = :codiProvincia)"
				+ " AND (CAST(:indVigencia AS VARCHAR) IS NULL OR IND_VIGENCIA = :indVigencia)"
				+ " ORDER BY CODI_INE, CODI_LLOGARET", params, (RowCallbackHandler) rs -> {
					CercaPoblacionsRetornDocument.CercaPoblacionsRetorn.Poblacio poblacio = retorn.addNewPoblacio();
					poblacio.setCodiIne(rs.getString("CODI_INE"));
					poblacio.setCodiLlogaret(rs.getString("CODI_LLOGARET"));
					poblacio.setCodiComarca(rs.getString("CODI_COMARCA"));
					poblacio.setCodiPartitJudicial(rs.getString("CODI_PARTIT_JUDICIAL"));
					poblacio.setCodiProvincia(rs.getString("CODI_PROVINCIA"));
					poblacio.setIndCodiCat(rs.getString("IND_CODI_CAT"));
					poblacio.setIndVigencia(rs.getString("IND_VIGENCIA"));
					poblacio.setIndVigenciaIdioma(rs.getString("IND_VIGENCIA_IDIOMA"));
					poblacio.setNomMunicipi(rs.getString("NOM_MUNICIPI"));
					poblacio.setNomTerritorial(rs.getString("NOM_TERRITORIAL"));
				});
		return retornDoc;
	}

	/** Collaborator types in the language, only the one of the code when it is set. */
	@Override
	public CercaTipusCollaboradorRetornDocument cercaTipusCollaborador(CercaTipusCollaboradorDocument peticio) {
		CercaTipusCollaboradorDocument.CercaTipusCollaborador cerca = peticio.getCercaTipusCollaborador();
		CercaTipusCollaboradorRetornDocument retornDoc = CercaTipusCollaboradorRetornDocument.Factory.newInstance();
		CercaTipusCollaboradorRetornDocument.CercaTipusCollaboradorRetorn retorn = retornDoc
				.addNewCercaTipusCollaboradorRetorn();
		MapSqlParameterSource params = new MapSqlParameterSource("codiIdioma", cerca.getCodiIdioma())
				.addValue("codiTipusCol", cerca.getCodiTipusCollaborador());
		jdbc.query("SELECT * FROM TIPUS_COLLABORADOR WHERE CODI_IDIOMA = :codiIdioma"
				+ " AND (CAST(:codiTipusCol AS VARCHAR) IS NULL OR CODI_TIPUS_COL = :codiTipusCol)"
				+ " ORDER BY CODI_TIPUS_COL", params, (RowCallbackHandler) rs -> {
					CercaTipusCollaboradorRetornDocument.CercaTipusCollaboradorRetorn.TipusCollaborador tipus = retorn
							.addNewTipusCollaborador();
					tipus.setCodiTipusCol(rs.getString("CODI_TIPUS_COL"));
					tipus.setCodiTipusColRel(rs.getString("CODI_TIPUS_COL_REL"));
					tipus.setCodiTipusIdent(rs.getString("CODI_TIPUS_IDENT"));
					tipus.setFormatIdentif(rs.getString("FORMAT_IDENTIF"));
					tipus.setFormatUsuVirtual(rs.getString("FORMAT_USU_VIRTUAL"));
					tipus.setIndLlistaTancada(rs.getString("IND_LLISTA_TANCADA"));
					tipus.setIndLlistats(rs.getString("IND_LLISTATS"));
					tipus.setIndPerfilIAP(rs.getString("IND_PERFIL_IAP"));
					tipus.setIndUnicInterv(rs.getString("IND_UNIC_INTERV"));
					tipus.setNomTipusCol(rs.getString("NOM_TIPUS_COL"));
					tipus.setIndColectiu(rs.getString("IND_COLECTIU"));
				});
		return retornDoc;
	}
}
