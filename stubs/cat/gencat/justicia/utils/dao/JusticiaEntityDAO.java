/*
 * Stand-in for the maker's utility framework (outside code that can't be had): runs SQL with
 * :name parameters over spring-jdbc.
 */
package cat.gencat.justicia.utils.dao;

import cat.gencat.justicia.utils.exception.JusticiaBusinessException;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.namedparam.AbstractSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

public class JusticiaEntityDAO {

	private final NamedParameterJdbcTemplate jdbc;

	public JusticiaEntityDAO(DataSource dataSource) {
		this.jdbc = new NamedParameterJdbcTemplate(dataSource);
	}

	/**
	 * Runs the query with the parameters of the map: a name the query uses and the map lacks binds
	 * as null, a Character binds as text. Each row is the bare value when the query selects one
	 * column, else an Object[].
	 */
	@SuppressWarnings("rawtypes")
	public List cercarSentenciaSQL(String sql, Map<String, Object> params, Object tipusResultat)
			throws JusticiaBusinessException {
		AbstractSqlParameterSource valors = new AbstractSqlParameterSource() {
			@Override
			public boolean hasValue(String nom) {
				return true;
			}

			@Override
			public Object getValue(String nom) {
				Object valor = params.get(nom);
				return valor instanceof Character ? valor.toString() : valor;
			}
		};
		try {
			return jdbc.query(sql, valors, (rs, fila) -> {
				int columnes = rs.getMetaData().getColumnCount();
				if (columnes == 1) {
					return rs.getObject(1);
				}
				Object[] valorsFila = new Object[columnes];
				for (int i = 0; i < columnes; i++) {
					valorsFila[i] = rs.getObject(i + 1);
				}
				return valorsFila;
			});
		} catch (DataAccessException e) {
			throw new JusticiaBusinessException(e, e.getMessage(), "3");
		}
	}
}
