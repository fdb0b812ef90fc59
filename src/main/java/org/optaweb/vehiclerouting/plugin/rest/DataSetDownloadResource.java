/*
 * Binds the path api/dataset/export to this resource class, which declares no methods.
 */
package org.optaweb.vehiclerouting.plugin.rest;

import javax.ws.rs.Path;

@Path("api/dataset/export")
public class DataSetDownloadResource {
}
