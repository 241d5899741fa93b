package com.prilavia.webservice.resources;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.prilavia.service.AbstractClient;
import com.prilavia.service.EServiceException;
import com.prilavia.service.entities.ErrorCode;
import com.prilavia.service.entities.ErrorType;
import com.prilavia.service.messages.Credentials;
import com.prilavia.service.messages.PingRequest;
import com.prilavia.service.messages.PingResponse;

import java.io.IOException;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/***************************************************************************************************************************
 * <p>
 * Base of the generated web resources: creates the service client, opens it and exposes <tt>GET ping</tt>.
 */
public abstract class AbstractWebApp {
	/**
	 * Maps the generated messages to JSON through their annotated properties only.
	 */
	protected final ObjectMapper _mapper = new ObjectMapper()
		.setVisibility(PropertyAccessor.ALL, Visibility.NONE)
		.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
	/**
	 * Created and opened once in the constructor and shared by every request this resource serves.
	 */
	private final AbstractClient _serviceClient;

	/*************************************************************************************************************************
	 * Constructor: creates the client and opens it with credentials named after it.
	 *
	 * @param port the port of the web service
	 */
	protected AbstractWebApp(final int port) {
		// Runs from the base constructor, before the subclass's own field initialisers, so an
		// override must not depend on the subclass's fields.
		_serviceClient = doCreateClient();
		final Credentials credentials = Credentials.create();
		// The client's own name serves as the login username.
		credentials.setUsername(_serviceClient.getName());
		_serviceClient.open(credentials);
	}

	/*************************************************************************************************************************
	 * Creates the client through which the resources reach the service.
	 */
	protected abstract AbstractClient doCreateClient();

	@GET
	@Path("/ping")
	@Produces(MediaType.APPLICATION_JSON)
	public String ping() throws IOException {
		final PingResponse response = _serviceClient.ping(PingRequest.create());
		// The response is disposed once written, also when writing fails, so it must not be kept
		// past this method.
		try {
			return _mapper.writeValueAsString(response);
		}
		finally {
			response.dispose();
		}
	}

	private static Response errorResponse(final Response.Status status, final ErrorType type, final ErrorCode code, final String description) {
		// String.valueOf writes a null type or code as the text "null" instead of failing.
		return Response.status(status).type(MediaType.APPLICATION_JSON).entity(JsonNodeFactory.instance.objectNode()
			.put("type", String.valueOf(type)).put("code", String.valueOf(code)).put("description", description).toString()).build();
	}

	/*************************************************************************************************************************
	 * Turns a service exception into an HTTP error carrying its type, code and description.
	 */
	@Provider
	public static class ServiceExceptionMapper implements ExceptionMapper<EServiceException> {
		@Override
		public Response toResponse(final EServiceException e) {
			// Only functional errors count as the caller's and map to 400; every other type, null
			// included, maps to 500.
			return errorResponse(e.getErrorType() == ErrorType.Functional ? Response.Status.BAD_REQUEST : Response.Status.INTERNAL_SERVER_ERROR,
				e.getErrorType(), e.getErrorCode(), e.getErrorDescription());
		}
	}

	/*************************************************************************************************************************
	 * Turns any other runtime error into an HTTP 500 error; JAX-RS errors keep their own response.
	 */
	@Provider
	public static class RuntimeExceptionMapper implements ExceptionMapper<RuntimeException> {
		@Override
		public Response toResponse(final RuntimeException e) {
			// WebApplicationException is itself a RuntimeException; without this check a JAX-RS
			// 404 or 405 would come back as a 500.
			if (e instanceof WebApplicationException) {
				return ((WebApplicationException) e).getResponse();
			}
			// The description is the exception's class name followed by its message.
			return errorResponse(Response.Status.INTERNAL_SERVER_ERROR, ErrorType.System, ErrorCode.SystemError, e.toString());
		}
	}
}
