-- Stand-in sample rows for the master tables of the LOC environment's embedded database.

INSERT INTO AMBIT_JURISDICCIO (CODI_AMBIT_JURIS, CODI_IDIOMA, DESC_AMBIT_JURIS) VALUES
  ('C', 'ca', 'Civil'), ('C', 'es', 'Civil'), ('P', 'ca', 'Penal'), ('P', 'es', 'Penal');

INSERT INTO TIPUS_UNITAT_FUNCIONAL (CODI_TIPUS_UNITAT_FUNCI, CODI_IDIOMA, DESC_TIPUS_UNITAT_FUNCI) VALUES
  ('JPI', 'ca', 'Jutjat de primera instància'), ('JPI', 'es', 'Juzgado de primera instancia'),
  ('JI', 'ca', 'Jutjat d''instrucció'), ('JI', 'es', 'Juzgado de instrucción');

INSERT INTO ESPECIALITAT (CODI_ESPECIALITAT, CODI_IDIOMA, DESC_ESPECIALITAT, CODI_AMBIT_JURIS, CODI_TIPUS_UNITAT_FUNCI) VALUES
  ('FAM', 'ca', 'Família', 'C', 'JPI'), ('FAM', 'es', 'Familia', 'C', 'JPI'),
  ('INS', 'ca', 'Instrucció', 'P', 'JI'), ('INS', 'es', 'Instrucción', 'P', 'JI');

INSERT INTO CLASSE_PROCEDIMENT (CODI_CLASSE_PROCEDIMENT, CODI_IDIOMA, DESC_CLASSE_PROCEDIMENT) VALUES
  ('DEC', 'ca', 'Declaratiu'), ('DEC', 'es', 'Declarativo'), ('EXE', 'ca', 'Execució'), ('EXE', 'es', 'Ejecución');

INSERT INTO ENTITAT_EXTERNA (ID_ENTITAT_EXTERNA, CODI_IDIOMA, CODI_TIPUS_ENTITAT, CODI_OFICIAL, NOM_ENTITAT, NOM_CURT_ENTITAT) VALUES
  (1, 'ca', 'ADV', '08', 'Il·lustre Col·legi de l''Advocacia de Barcelona', 'ICAB'),
  (1, 'es', 'ADV', '08', 'Ilustre Colegio de la Abogacía de Barcelona', 'ICAB'),
  (2, 'ca', 'PRO', '0801', 'Col·legi de Procuradors dels Tribunals de Barcelona', 'ICPB'),
  (2, 'es', 'PRO', '0801', 'Colegio de Procuradores de los Tribunales de Barcelona', 'ICPB');

INSERT INTO ENTITAT_EXTERNA_PARTIT (ID_ENTITAT_EXTERNA, CODI_PARTIT_JUDICIAL) VALUES (2, '0801');

INSERT INTO FORMAT_FITXER (CODI_FORMAT_FITXER, CODI_IDIOMA, EXTENSIO_FITXER, DESC_FORMAT_FITXER, TIPUS_MIME, IND_SIGNATURA, IND_VISUALITZABLE, IND_COMPRESSIO) VALUES
  ('PDF', 'ca', 'pdf', 'Document PDF', 'application/pdf', 'S', 'S', 'N'),
  ('PDF', 'es', 'pdf', 'Documento PDF', 'application/pdf', 'S', 'S', 'N'),
  ('ZIP', 'ca', 'zip', 'Fitxer comprimit', 'application/zip', 'N', 'N', 'S'),
  ('ZIP', 'es', 'zip', 'Fichero comprimido', 'application/zip', 'N', 'N', 'S');

INSERT INTO IMPLICACIO (CODI_IMPLICACIO, CODI_IDIOMA, DESC_IMPLICACIO, CODI_AMBIT_JURIS, CODI_TIPUS_UNITAT_FUNCI) VALUES
  ('DTE', 'ca', 'Demandant', 'C', 'JPI'), ('DTE', 'es', 'Demandante', 'C', 'JPI'),
  ('INV', 'ca', 'Investigat', 'P', 'JI'), ('INV', 'es', 'Investigado', 'P', 'JI');

INSERT INTO NACIONALITAT (CODI_NACIONALITAT, CODI_IDIOMA, DESC_NACIONALITAT) VALUES
  ('108', 'ca', 'Espanyola'), ('108', 'es', 'Española'), ('110', 'ca', 'Francesa'), ('110', 'es', 'Francesa');

INSERT INTO POBLACIO (CODI_INE, CODI_LLOGARET, CODI_IDIOMA, NOM_TERRITORIAL, NOM_MUNICIPI, CODI_COMARCA, CODI_PARTIT_JUDICIAL, CODI_PROVINCIA, IND_CODI_CAT) VALUES
  ('080193', '00', 'ca', 'Barcelona', 'Barcelona', '13', '0801', '08', 'S'),
  ('080193', '00', 'es', 'Barcelona', 'Barcelona', '13', '0801', '08', 'S'),
  ('170792', '00', 'ca', 'Girona', 'Girona', '20', '1701', '17', 'S'),
  ('170792', '00', 'es', 'Gerona', 'Gerona', '20', '1701', '17', 'S'),
  ('170792', '01', 'ca', 'Sant Daniel', 'Girona', '20', '1701', '17', 'S'),
  ('170792', '01', 'es', 'Sant Daniel', 'Gerona', '20', '1701', '17', 'S');

INSERT INTO SEXE (CODI_SEXE, CODI_IDIOMA, DESC_SEXE) VALUES
  ('D', 'ca', 'Dona'), ('D', 'es', 'Mujer'), ('H', 'ca', 'Home'), ('H', 'es', 'Hombre');

INSERT INTO TIPUS_DOCUMENT (ID_TIPUS_DOCUMENT, CODI_IDIOMA, DESC_TIPUS_DOCUMENT, CODI_TIPUS_DOCUMENT_CGPJ, IND_SIGNATURA, IND_PUBLIC) VALUES
  (1, 'ca', 'Demanda', 'DEM', 'S', 'N'), (1, 'es', 'Demanda', 'DEM', 'S', 'N'),
  (2, 'ca', 'Querella', 'QUE', 'S', 'N'), (2, 'es', 'Querella', 'QUE', 'S', 'N');

INSERT INTO TIPUS_DOCUMENT_AMBIT (ID_TIPUS_DOCUMENT, CODI_AMBIT_JURIS) VALUES (1, 'C'), (2, 'P');

INSERT INTO TIPUS_ESCRIT_CTEAJE (CODI_TIPUS_ESCRIT, CODI_IDIOMA, DESC_TIPUS_ESCRIT, CODI_AMBIT_JURIS) VALUES
  ('ESC1', 'ca', 'Escrit de tràmit', 'C'), ('ESC1', 'es', 'Escrito de trámite', 'C'),
  ('ESC2', 'ca', 'Escrit de recurs', 'P'), ('ESC2', 'es', 'Escrito de recurso', 'P');

INSERT INTO TIPUS_PERSONA (CODI_TIPUS_PERSONA, CODI_IDIOMA, DESC_TIPUS_PERSONA) VALUES
  ('F', 'ca', 'Física'), ('F', 'es', 'Física'), ('J', 'ca', 'Jurídica'), ('J', 'es', 'Jurídica');

INSERT INTO TIPUS_IDENTITAT (CODI_TIPUS_IDENTITAT, CODI_IDIOMA, DESC_TIPUS_IDENTITAT) VALUES
  ('DNI', 'ca', 'Document nacional d''identitat'), ('DNI', 'es', 'Documento nacional de identidad'),
  ('NIF', 'ca', 'Número d''identificació fiscal'), ('NIF', 'es', 'Número de identificación fiscal');

INSERT INTO TIPUS_IDENTITAT_PERSONA (CODI_TIPUS_IDENTITAT, CODI_TIPUS_PERSONA) VALUES
  ('DNI', 'F'), ('NIF', 'F'), ('NIF', 'J');

INSERT INTO TIPUS_PROCEDIMENT_ESPECIALITAT (CODI_TIPUS_PROCEDIMENT, CODI_ESPECIALITAT) VALUES
  ('DIV', 'FAM'), ('DPR', 'INS');

INSERT INTO UNITAT (ID_UNITAT, CODI_IDIOMA, DESC_UNITAT, DESC_CURTA, CODI_AMBIT_TERRITORIAL, CODI_TIPUS_AMBIT_TERRITORIAL, CODI_TIPUS_UNITAT, CODI_CGPJ, CODI_ESPECIALITAT) VALUES
  (1001, 'ca', 'Jutjat de Primera Instància núm. 1 de Barcelona', 'JPI 1 Barcelona', '080193', 'PJ', 'JUT', '0801942001', 'FAM'),
  (1001, 'es', 'Juzgado de Primera Instancia n.º 1 de Barcelona', 'JPI 1 Barcelona', '080193', 'PJ', 'JUT', '0801942001', 'FAM'),
  (1002, 'ca', 'Jutjat d''Instrucció núm. 1 de Girona', 'JI 1 Girona', '170792', 'PJ', 'JUT', '1707943001', 'INS'),
  (1002, 'es', 'Juzgado de Instrucción n.º 1 de Gerona', 'JI 1 Gerona', '170792', 'PJ', 'JUT', '1707943001', 'INS'),
  (1003, 'ca', 'Oficina de Registre i Repartiment de Barcelona', 'ORR Barcelona', '080193', 'PJ', 'OFI', NULL, NULL),
  (1003, 'es', 'Oficina de Registro y Reparto de Barcelona', 'ORR Barcelona', '080193', 'PJ', 'OFI', NULL, NULL);

INSERT INTO TMEVWPAISOS (CODI, CODI_IDIOMA, VALOR) VALUES
  ('108', 'ca', 'Espanya'), ('108', 'es', 'España'), ('110', 'ca', 'França'), ('110', 'es', 'Francia');
INSERT INTO TMEVWPROVINCIES (CODI, CODI_IDIOMA, VALOR) VALUES
  ('08', 'ca', 'Barcelona'), ('08', 'es', 'Barcelona'), ('17', 'ca', 'Girona'), ('17', 'es', 'Gerona');
INSERT INTO TMEVWPARTITSJUDICIALS (CODI, CODI_IDIOMA, VALOR) VALUES
  ('0801', 'ca', 'Barcelona'), ('0801', 'es', 'Barcelona'), ('1701', 'ca', 'Girona'), ('1701', 'es', 'Gerona');
INSERT INTO TMEVWPROCEDIMENTSTRA (CODI, CODI_IDIOMA, VALOR) VALUES
  ('DIV', 'ca', 'Divorci contenciós'), ('DIV', 'es', 'Divorcio contencioso'),
  ('DPR', 'ca', 'Diligències prèvies'), ('DPR', 'es', 'Diligencias previas');
INSERT INTO TMEVWTIPUSVIA (CODI, CODI_IDIOMA, VALOR) VALUES
  ('CL', 'ca', 'Carrer'), ('CL', 'es', 'Calle'), ('PL', 'ca', 'Plaça'), ('PL', 'es', 'Plaza');
INSERT INTO TMEVWIDIOMES (CODI, CODI_IDIOMA, VALOR) VALUES
  ('ca', 'ca', 'Català'), ('ca', 'es', 'Catalán'), ('es', 'ca', 'Castellà'), ('es', 'es', 'Castellano');
INSERT INTO TMEVWESTATS_NOTIS_IAP (CODI, CODI_IDIOMA, VALOR) VALUES
  ('PEN', 'ca', 'Pendent'), ('PEN', 'es', 'Pendiente'), ('ACC', 'ca', 'Acceptada'), ('ACC', 'es', 'Aceptada');

INSERT INTO CONFIGURACIO_AOC (CODI_MODUL, CODI_PARAM, VALOR_PARAM) VALUES
  ('/ejcat', 'urlPSA', 'http://localhost:8080/psa'), ('/ejcat', 'proxyHost', 'localhost'), ('/ejcat', 'proxyPort', '3128');

INSERT INTO TIPUS_COLLABORADOR (CODI_TIPUS_COL, CODI_IDIOMA, NOM_TIPUS_COL, CODI_TIPUS_COL_REL, CODI_TIPUS_IDENT, FORMAT_IDENTIF, FORMAT_USU_VIRTUAL, IND_LLISTA_TANCADA, IND_LLISTATS, IND_PERFIL_IAP, IND_UNIC_INTERV, IND_COLECTIU) VALUES
  ('ADV', 'ca', 'Advocat', NULL, 'NIF', '[0-9]{8}[A-Z]', 'ADV{0}', 'N', 'S', 'S', 'N', 'S'),
  ('ADV', 'es', 'Abogado', NULL, 'NIF', '[0-9]{8}[A-Z]', 'ADV{0}', 'N', 'S', 'S', 'N', 'S'),
  ('PRO', 'ca', 'Procurador', 'ADV', 'NIF', '[0-9]{8}[A-Z]', 'PRO{0}', 'N', 'S', 'S', 'N', 'S'),
  ('PRO', 'es', 'Procurador', 'ADV', 'NIF', '[0-9]{8}[A-Z]', 'PRO{0}', 'N', 'S', 'S', 'N', 'S');

INSERT INTO TIPUS_UNITAT (CODI_TIPUS_UNITAT, CODI_IDIOMA, DESC_TIPUS_UNITAT) VALUES
  ('JUT', 'ca', 'Jutjat'), ('JUT', 'es', 'Juzgado'), ('OFI', 'ca', 'Oficina'), ('OFI', 'es', 'Oficina');

INSERT INTO UNITAT_ADSCRIPCIO (ID_UNITAT_ORIGEN, ID_UNITAT_REL, ID_TIPUS_ADSCRIPCIO) VALUES (1003, 1001, 1);

INSERT INTO CARREC (CODI_CARREC, CODI_IDIOMA, DESC_CARREC) VALUES
  ('MAG', 'ca', 'Magistrat'), ('MAG', 'es', 'Magistrado'), ('LAJ', 'ca', 'Lletrat de l''Administració de Justícia'),
  ('LAJ', 'es', 'Letrado de la Administración de Justicia');

INSERT INTO CARREC_USUARI (ID_UNITAT, CODI_USUARI, CODI_CARREC) VALUES (1001, 'usuari1', 'MAG');

INSERT INTO APLICACIO (ID_APLICACIO, CODI_IDIOMA, NOM_APLICACIO) VALUES
  (1, 'ca', 'e-justícia.cat'), (1, 'es', 'e-justicia.cat');

INSERT INTO GRUP (ID_GRUP, TIPUS_GRUP, NOM_GRUP) VALUES
  (101, 2, 'Advocats'), (102, 2, 'Procuradors'), (201, 1, 'Personal intern');

INSERT INTO GRUP_PROFESSIONAL (CODI_GRUP_PROF, ID_GRUP) VALUES ('1', 101), ('2', 102);

INSERT INTO UNITAT_AMBIT (ID_AMBIT, ID_UNITAT, DESC_UNITAT) VALUES (2, 1001, 'Jutjat de Família 1 de Barcelona');
