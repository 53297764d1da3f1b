package server;

/**
 * Alerts and service actions (issue 11): the service action screen looks up the description of a
 * labour or part line that came without one (ApiConfig.LABOUR_SEARCH_URL, PART_SEARCH_URL), in the
 * same labour and part masters the verbatim page searches. The service actions, tek alerts and
 * other alerts themselves come from the endpoints of OpenRoApi (RO validation, RSA and shield
 * schemes, campaigns).
 */
final class AlertsApi {

    /** ApiConfig.LABOUR_SEARCH_URL ?L_CD=&FM_CD=&LABRDESC=&Labr_GRP=...: LABR_DESC of the labour. */
    static final String LABOUR_SEARCH = "LABOUR_SEARCH_URL";
    /** ApiConfig.PART_SEARCH_URL ?PartNumber=&SALSORGNZTN=&PartDesc=: PART_DESC and MRP of the part. */
    static final String PART_SEARCH = "PART_SEARCH_URL";

    private AlertsApi() {
    }

    static void register(StubServer server) {
        server.route(LABOUR_SEARCH, call -> OpenRoEstimateApi.labours(call, true));
        server.route(PART_SEARCH, OpenRoEstimateApi::parts);
    }
}
